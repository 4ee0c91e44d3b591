// Stand-in for androidx.webkit's AssetsPathHandler: a.b is the context whose assets it serves.
package j0;

import android.content.Context;

public final class a_2 {
    public final AssetHelper a;

    public a_2(Context context) {
        this.a = new AssetHelper(context);
    }

    public static final class AssetHelper {
        public final Context b;

        public AssetHelper(Context context) {
            this.b = context;
        }
    }
}
