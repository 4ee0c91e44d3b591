/*
 * Unit checks of three small helpers: saved-state parceling, theme wrapping with no overlay, and a
 * callback that discards its integer.
 */
package com.qwer8qaz8.eight_air_mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.state.SuperSavedState;
import app.theme.ThemeUtils;
import app.ui.IntegerResultIgnorer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppPartsTest {
    /**
     * A minimal subclass, so that the base class's parcel constructor and writeToParcel are
     * exercised.
     */
    static final class ViewState extends SuperSavedState {
        ViewState(Parcelable superState) {
            super(superState);
        }

        ViewState(Parcel source) {
            super(source, ViewState.class.getClassLoader());
        }
    }

    private static Parcel written(SuperSavedState state) {
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // Rewinds to the start so the reader sees what was just written.
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void savedStateKeepsTheSuperclassStateThroughAParcel() {
        Bundle superState = new Bundle();
        superState.putString("scroll", "42");
        assertEquals("42", ((Bundle) new ViewState(written(new ViewState(superState))).superState).getString("scroll"));
        // The empty marker survives a round trip as the very same instance. The base CREATOR
        // rejects a parcel whose nested state is non-null.
        assertSame(SuperSavedState.EMPTY_STATE, SuperSavedState.CREATOR.createFromParcel(written(SuperSavedState.EMPTY_STATE)));
        assertThrows(IllegalStateException.class,
                () -> SuperSavedState.CREATOR.createFromParcel(written(new ViewState(superState))));
        // A subclass cannot be built around a null superclass state.
        assertThrows(IllegalArgumentException.class, () -> new ViewState((Parcelable) null));
    }

    @Test
    public void noOverlayGivesBackTheSameContext() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // With both theme arguments at zero, the given activity comes back unchanged.
        assertSame(activity, ThemeUtils.wrapWithTheme(activity, Robolectric.buildAttributeSet().build(), 0, 0));
    }

    @Test
    public void integerResultIsIgnored() {
        assertSame(P0.h.c, new IntegerResultIgnorer().h(3));
        // A null argument fails with NullPointerException rather than being ignored.
        assertThrows(NullPointerException.class, () -> new IntegerResultIgnorer().h(null));
    }
}
