// Stand-in for androidx.activity's ActivityResultLauncher: M starts an intent for a result that b takes.
package b;

import android.app.Activity;
import android.content.Intent;

public final class c_2 {
    public final Activity a;
    public final b_2 b;

    public c_2(Activity activity, b_2 callback) {
        this.a = activity;
        this.b = callback;
    }

    /**
     * The request code is fixed at 1 here. The real launcher starts through the activity's result
     * registry.
     */
    public final void M(Intent intent) {
        a.startActivityForResult(intent, 1);
    }
}
