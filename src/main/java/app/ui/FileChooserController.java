/*
 * Acts as the activity's file-picker result handler, window-insets listener and pull-to-refresh
 * listener. The result handler turns the picker's Intent into the Uri array stored by
 * AppWebChromeClient and always clears that callback afterwards. The insets listener pads the root
 * layout to keep content clear of the system bars.
 */
package app.ui;

import J.j0_2;
import J.p_2;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.qwer8qaz8.eight_air_mail.MainActivity;

import d0.j_2;
import databinding.MainBinding;

// Delivers the file chooser result to the WebView callback and pads the layout for the window insets.
public final class FileChooserController implements b.b_2, p_2, j_2 {
    public final MainActivity activity;

    public FileChooserController(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void a(Object resultObj) {
        b.a_2 result = (b.a_2) resultObj;
        // Any result code other than RESULT_OK, including a cancel, answers the callback with
        // null.
        if (result.a == Activity.RESULT_OK) {
            Intent data = result.b;
            ClipData clipData = data != null ? data.getClipData() : null;
            Uri[] uris;
            // Multi-select ClipData wins over getData; e.g. three picked files give an array of
            // three Uris in ClipData order.
            if (clipData != null) {
                ClipData items = data.getClipData();
                Z0.e_2.b(items);
                int itemCount = items.getItemCount();
                uris = new Uri[itemCount];
                for (int i = 0; i < itemCount; i++) {
                    ClipData current = data.getClipData();
                    Z0.e_2.b(current);
                    uris[i] = current.getItemAt(i).getUri();
                }
            } else if ((data != null ? data.getData() : null) != null) {
                uris = new Uri[1];
                Uri single = data.getData();
                Z0.e_2.b(single);
                uris[0] = single;
            } else {
                // RESULT_OK with neither ClipData nor a data Uri still delivers null.
                uris = null;
            }
            ValueCallback callback = activity.fileChooserCallback;
            if (callback != null) {
                callback.onReceiveValue(uris);
            }
        } else {
            ValueCallback callback = activity.fileChooserCallback;
            if (callback != null) {
                callback.onReceiveValue(null);
            }
        }
        // Cleared on every path so the next chooser request starts without a stale callback.
        activity.fileChooserCallback = null;
    }

    @Override
    public j0_2 d(View v, j0_2 insets) {
        B.d_2 systemBars = insets.a.f(135);
        MainBinding binding = activity.binding;
        if (binding != null) {
            CoordinatorLayout root = binding.coordinatorLayout;
            // Only top and bottom padding are applied from the returned inset values; left and
            // right stay zero.
            root.setPadding(0, systemBars.b, 0, systemBars.d);
            // The insets are returned unchanged, so child views still receive them.
            return insets;
        } else {
            Z0.e_2.g("binding");
            throw null;
        }
    }

    // Pull to refresh reloads the WebView.
    @Override
    public void b() {
        activity.binding.webView.reload();
    }
}
