/*
 * Inflates the main layout detached from any parent and keeps its root and four child views, each
 * looked up once by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.qwer8qaz8.eight_air_mail.R;

// The views of the main layout.
public final class MainBinding {
    public final CoordinatorLayout coordinatorLayout;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final LinearProgressIndicator progressIndicator;
    public final LinearLayout errorLayout;
    public final WebView webView;

    public MainBinding(CoordinatorLayout root) {
        this.coordinatorLayout = root;
        // findViewById gives null for an id that is not in the layout, so a renamed id shows up
        // later as a null field.
        this.swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        this.progressIndicator = root.findViewById(R.id.progressIndicator);
        this.errorLayout = root.findViewById(R.id.errorLayout);
        this.webView = root.findViewById(R.id.webView);
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        // The layout's root must be a CoordinatorLayout, or this cast throws ClassCastException.
        return new MainBinding((CoordinatorLayout) inflater.inflate(R.layout.main, null, false));
    }
}
