// Stand-in for appcompat's ContextThemeWrapper: a is its theme id.
package i;

import android.content.Context;
import android.view.ContextThemeWrapper;

public class c extends ContextThemeWrapper {
    public final int a;

    public c(Context base, int themeResId) {
        super(base, themeResId);
        this.a = themeResId;
    }
}
