/*
 * Builds the main layout and serves packaged assets to the WebView under a fixed https host. It
 * wires insets, pull-to-refresh, file-picker results and back navigation through shared controller
 * objects. It then loads the bundled index page and starts a secret lookup whose outcome is only
 * logged.
 */
package com.qwer8qaz8.eight_air_mail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;

import app.ui.AppWebChromeClient;
import app.ui.AppWebViewClient;
import app.ui.BackCallbackRegistry;
import app.ui.FileChooserController;
import app.ui.SecretsFetchContinuation;

import databinding.MainBinding;

import java.util.ArrayList;

// Shows the bundled web app in a WebView.
public class MainActivity extends Activity {
    /**
     * Serves as the key for both the lookup and the stored preference. Tests read the preference
     * back through this constant.
     */
    public static final String SECRET_NAME = "EIGHT_AIR_MAIL_API_KEY";

    public MainBinding binding;
    public B.g_2 assetLoader;
    public ValueCallback fileChooserCallback;
    public b.c_2 activityResultLauncher;
    public BackCallbackRegistry backCallbackRegistry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainBinding.inflate(getLayoutInflater());
        setContentView(binding.coordinatorLayout);
        ArrayList<j0.b_2> matchers = new ArrayList<>();
        // Requests to this host whose path starts with /assets/ are answered from the app's
        // packaged assets.
        matchers.add(new j0.b_2("appassets.androidplatform.net", "/assets/", new j0.a_2(this)));
        assetLoader = new B.g_2(matchers);

        FileChooserController controller = new FileChooserController(this);
        activityResultLauncher = new b.c_2(this, controller);
        // The controller sees the insets, which are then passed on unconsumed. With system bars of
        // 7, 40, 7, 20, the root ends up padded 0, 40, 0, 20.
        binding.coordinatorLayout.setOnApplyWindowInsetsListener((v, insets) -> {
            controller.d(v, new J.j0_2(insets));
            return insets;
        });
        binding.swipeRefreshLayout.setOnRefreshListener(controller);
        backCallbackRegistry = new BackCallbackRegistry(this);

        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        binding.webView.setWebViewClient(new AppWebViewClient(this));
        binding.webView.setWebChromeClient(new AppWebChromeClient(this));
        // The index is loaded through the asset host, so the WebView client can serve it from the
        // package.
        binding.webView.loadUrl("https://appassets.androidplatform.net/assets/index.html");

        h1.o_2.d(new kotlinx.coroutines.internal.d_2(h1.u_2.a), new SecretsFetchContinuation(
                new DopplerManager(this), SECRET_NAME, found -> {
                    // Start.awaitFetchResult waits for this exact log text, so changing it breaks
                    // the tests. A null result is reported as not found.
                    Log.i("MainActivity", "Secret " + SECRET_NAME + (Boolean.TRUE.equals(found) ? " found" : " not found"));
                    return P0.h.c;
                }, null));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is ignored, and every result is handed to the launcher's callback.
        activityResultLauncher.b.a(new b.a_2(resultCode, data));
    }

    @Override
    public void onBackPressed() {
        // Back steps through WebView history only while the registry is enabled and history
        // exists. Otherwise the default handling finishes the activity.
        if (backCallbackRegistry.enabled && binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
