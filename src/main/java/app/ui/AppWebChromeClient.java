/*
 * Feeds WebView page-load progress into the activity's progress indicator and serves WebView
 * file-upload requests. For uploads, it stores the WebView's callback on the activity and starts
 * the activity's result launcher. FileChooserController later answers that callback and clears it.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.qwer8qaz8.eight_air_mail.MainActivity;

import databinding.MainBinding;

/**
 * Shows the page load progress and opens the file chooser for the WebView.
 */
public final class AppWebChromeClient extends WebChromeClient {

    public final MainActivity activity;

    public AppWebChromeClient(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback filePathCallback,
            WebChromeClient.FileChooserParams fileChooserParams) {
        // A still-pending earlier request is answered with null before being replaced, so the
        // activity holds at most one unanswered callback.
        ValueCallback previousCallback = activity.fileChooserCallback;
        if (previousCallback != null) {
            previousCallback.onReceiveValue(null);
        }
        activity.fileChooserCallback = filePathCallback;
        Intent intent =
                fileChooserParams != null ? fileChooserParams.createIntent() : null;
        // Falls back to a generic openable any-type picker when no params are given or
        // createIntent yields nothing.
        if (intent == null) {
            intent = new Intent("android.intent.action.GET_CONTENT");
            intent.setType("*/*");
            intent.addCategory("android.intent.category.OPENABLE");
        }

        try {
            activity.activityResultLauncher.M(intent);
            return true;
        } catch (Exception e) {
            // Clearing the callback and returning false tells the WebView that no result will be
            // delivered for this request.
            activity.fileChooserCallback = null;
            return false;
        }
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        MainBinding binding = activity.binding;
        if (binding != null) {
            binding.progressIndicator.setProgress(newProgress);
            // Only a full 100 hides the bar; AppWebViewClient.onPageStarted shows it again on the
            // next load.
            if (newProgress == 100) {
                binding.progressIndicator.setVisibility(View.GONE);
            }
        } else {
            Z0.e_2.g("binding");
            // With no binding the method ends in an exception instead of touching the views.
            throw null;
        }
    }
}
