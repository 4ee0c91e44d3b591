// Stand-in for androidx.core's OnApplyWindowInsetsListener.
package J;

import android.view.View;

public interface p_2 {
    j0_2 d(View v, j0_2 insets);
}
