// Stand-in for androidx.core's WindowInsetsCompat: a.f(mask) gives the platform insets of those types.
package J;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class j0_2 {
    public final Impl a;

    public j0_2(WindowInsets insets) {
        this.a = new Impl(insets);
    }

    public static final class Impl {
        public final WindowInsets a;

        public Impl(WindowInsets insets) {
            this.a = insets;
        }

        public B.d_2 f(int typeMask) {
            Insets insets = a.getInsets(typeMask);
            return new B.d_2(insets.left, insets.top, insets.right, insets.bottom);
        }
    }
}
