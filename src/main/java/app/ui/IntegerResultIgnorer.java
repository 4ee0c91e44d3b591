package app.ui;

import Y0.l_2;

// Accepts an Integer result and ignores it.
public final class IntegerResultIgnorer implements l_2 {
    @Override
    public final Object h(Object obj) {
        // The cast throws if the result is null or not an Integer.
        int integer = (Integer) obj;
        return P0.h.c;
    }
}
