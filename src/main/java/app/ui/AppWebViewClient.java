/*
 * Runs the WebView's routing and load-state handling for the activity. Requests go through the
 * asset loader's handler list, and matching paths are answered from the APK assets. Navigations to
 * mailto:, tel:, the login path and the local /api/ prefix are diverted, and the remote start page
 * is sent back to the bundled index.html. Page start, finish and error callbacks toggle the shared
 * progress, refresh and error views in the activity binding, which must be set before any page
 * loads.
 */
package app.ui;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.qwer8qaz8.eight_air_mail.MainActivity;

import databinding.MainBinding;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.zip.GZIPInputStream;

/**
 * Serves bundled assets to the WebView, shows the loading and error state, and routes mailto:,
 * tel: and sign-in links.
 */
public final class AppWebViewClient extends WebViewClient {

    public final MainActivity activity;

    public AppWebViewClient(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        Uri url = request != null ? request.getUrl() : null;
        if (url != null) {
            B.g_2 assetLoader = activity.assetLoader;
            if (assetLoader == null) {
                Z0.e_2.g("assetLoader");
                throw null;
            }
            // Handlers are tried in list order and the first match answers the request.
            for (j0.b_2 handler : (ArrayList<j0.b_2>) assetLoader.b) {
                // Only https requests for the handler's authority and path prefix are served.
                boolean isHttp = url.getScheme().equals("http");
                String prefix = handler.b;
                j0.a_2 resourceHandler;
                if (isHttp || !url.getScheme().equals("http") && !url.getScheme().equals("https")
                        || !url.getAuthority().equals(handler.a) || !url.getPath().startsWith(prefix)) {
                    resourceHandler = null;
                } else {
                    resourceHandler = handler.c;
                }
                if (resourceHandler == null) {
                    continue;
                }
                // The handler prefix is removed from the path, e.g. "/assets/img/a.png" with
                // prefix "/assets/" leaves "img/a.png".
                String str = url.getPath().replaceFirst(prefix, "");
                try {
                    // A single leading slash is dropped when more follows, because AssetManager
                    // paths are relative; a bare "/" is kept as is.
                    String assetPath = str.length() > 1 && str.charAt(0) == '/' ? str.substring(1) : str;
                    InputStream inputStream = resourceHandler.a.b.getAssets().open(assetPath, AssetManager.ACCESS_STREAMING);
                    // Files ending in .svgz are decompressed on the fly so the WebView receives
                    // plain SVG bytes.
                    InputStream wrappedInputStream = assetPath.endsWith(".svgz")
                            ? new GZIPInputStream(inputStream) : inputStream;
                    // The MIME type argument is computed by B.g_2.z from the remaining path; the
                    // encoding is left null.
                    return new WebResourceResponse(B.g_2.z(str), null, wrappedInputStream);
                } catch (IOException e) {
                    Log.e("WebViewAssetLoader", "Error opening asset path: " + str, e);
                    // A missing asset yields an empty response rather than null, so the WebView
                    // does not fall back to loading the URL from the network.
                    return new WebResourceResponse(null, null, null);
                }
            }
        }
        // Null lets the WebView load the request itself.
        return null;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri url = request != null ? request.getUrl() : null;
        String urlString = url != null ? url.toString() : null;
        if (urlString == null) {
            // Returning false means the WebView continues with the navigation itself.
            return false;
        }
        if (urlString.startsWith("mailto:")) {
            try {
                activity.startActivity(new Intent("android.intent.action.SENDTO", Uri.parse(urlString)));
                return true;
            } catch (Exception e) {
                // If no app can handle the intent, false hands the link back to the WebView.
                return false;
            }
        }
        if (urlString.startsWith("tel:")) {
            try {
                activity.startActivity(new Intent("android.intent.action.DIAL", Uri.parse(urlString)));
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        // Sign-in and API requests are sent to the remote host instead of the bundled assets.
        if (g1.g_2.q(urlString, "/api/auth/entra/login", 0, false) >= 0) {
            // The URL is rewritten by g1.g_2.r with the asset host and the remote host as
            // arguments before loading, and true stops the original navigation.
            String url2 = g1.g_2.r(urlString, "https://appassets.androidplatform.net",
                    "https://app.example");
            if (view != null) {
                view.loadUrl(url2);
            }
            return true;
        } else if (urlString.startsWith("https://appassets.androidplatform.net/api/")) {
            String url2 = g1.g_2.r(urlString, "https://appassets.androidplatform.net",
                    "https://app.example");
            if (view != null) {
                view.loadUrl(url2);
            }
            return true;
        }
        // The remote start page opens the bundled app instead.
        boolean isRemoteStartPage = urlString.startsWith("https://app.example/?sso=")
                || urlString.equals("https://app.example/")
                || urlString.equals("https://app.example");
        // Covers the remote root with or without a trailing slash and any ?sso= query, so after
        // sign-in the user lands back in the bundled app.
        if (isRemoteStartPage) {
            if (view != null) {
                view.loadUrl("https://appassets.androidplatform.net/assets/index.html");
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        MainBinding binding = activity.binding;
        if (binding != null) {
            binding.progressIndicator.setVisibility(View.VISIBLE);
            // Each new load hides any earlier error layout.
            binding.errorLayout.setVisibility(View.GONE);
        } else {
            Z0.e_2.g("binding");
            throw null;
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        MainBinding binding = activity.binding;
        if (binding != null) {
            binding.progressIndicator.setVisibility(View.GONE);
            // Ends a pull-to-refresh spinner as well as the progress bar.
            binding.swipeRefreshLayout.setRefreshing(false);
        } else {
            Z0.e_2.g("binding");
            throw null;
        }
        if (view != null) {
            // Runs after every finished load, including reloads, so the marker and CSS class are
            // present on each page.
            view.evaluateJavascript(
                    "window.isAndroidNativeApp = true;\n" + "document.documentElement.classList.add('is-android-app');",
                    null);
        }
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        boolean isMainFrame = request != null ? request.isForMainFrame() : false;
        // Subresource failures are ignored; only the top-level document can show the error layout.
        if (isMainFrame) {
            String urlString = request.getUrl().toString();
            Z0.e_2.d(urlString, "toString(...)");
            // Errors on bundled asset URLs leave the error layout hidden; only remote-host pages
            // trigger it.
            if (urlString.startsWith("https://app.example")) {
                MainBinding binding = activity.binding;
                if (binding != null) {
                    binding.progressIndicator.setVisibility(View.GONE);
                    binding.swipeRefreshLayout.setRefreshing(false);
                    binding.errorLayout.setVisibility(View.VISIBLE);
                } else {
                    Z0.e_2.g("binding");
                    throw null;
                }
            }
        }
    }
}
