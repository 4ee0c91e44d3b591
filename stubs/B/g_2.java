// Stand-in for androidx.webkit's WebViewAssetLoader: b lists its path matchers, z gives a path's MIME type.
package B;

import java.net.URLConnection;
import java.util.ArrayList;

public final class g_2 {
    public final ArrayList b;

    public g_2(ArrayList matchers) {
        this.b = matchers;
    }

    public static String z(String path) {
        String type = URLConnection.guessContentTypeFromName(path);
        return type != null ? type : "text/plain";
    }
}
