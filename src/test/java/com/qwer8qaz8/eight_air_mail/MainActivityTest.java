/*
 * Drives a fully set-up MainActivity under Robolectric and checks each behavior through the
 * installed web clients and view shadows. The behaviors covered are asset serving, link routing,
 * the loading and error views, pull-to-refresh, back handling, file picking and insets. Each test
 * gets a fresh activity from setUp. The shadows record loads, reloads, back steps and started
 * intents, so the tests can assert on them without a real WebView.
 */
package com.qwer8qaz8.eight_air_mail;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Insets;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowInsets;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ui.AppWebChromeClient;
import app.ui.AppWebViewClient;

import databinding.MainBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String INDEX = "https://appassets.androidplatform.net/assets/index.html";

    private MainActivity activity;
    private MainBinding binding;
    private WebView webView;
    private WebViewClient client;
    private WebChromeClient chrome;

    @Before
    public void setUp() {
        // setup() runs the lifecycle through resume, so onCreate has installed both clients and
        // started the first load before any test runs.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        binding = activity.binding;
        webView = binding.webView;
        client = shadowOf(webView).getWebViewClient();
        chrome = shadowOf(webView).getWebChromeClient();
    }

    /**
     * Fakes a GET request with no headers that is not a redirect. Only the URL and whether it
     * targets the main frame vary.
     */
    private static WebResourceRequest request(String url, boolean mainFrame) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    @Test
    public void startLoadsTheBundledIndexWithBothClients() {
        assertTrue(client instanceof AppWebViewClient);
        assertTrue(chrome instanceof AppWebChromeClient);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertEquals(INDEX, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void bundledAssetsAreServedOnlyForTheirHostOverHttps() throws Exception {
        WebResourceResponse index = client.shouldInterceptRequest(webView, request(INDEX, true));
        // The bundled index comes back as text/html with exactly the bytes of the packaged file.
        assertEquals("text/html", index.getMimeType());
        assertArrayEquals(activity.getAssets().open("index.html").readAllBytes(), index.getData().readAllBytes());
        // An unknown file under the asset host still gets a response, but one with no data.
        WebResourceResponse missing = client.shouldInterceptRequest(webView,
                request("https://appassets.androidplatform.net/assets/missing.js", false));
        assertNull(missing.getData());
        // A null response lets the WebView fetch normally. Other hosts, and the asset host over
        // plain http, are not intercepted.
        assertNull(client.shouldInterceptRequest(webView, request("https://app.example/assets/index.html", true)));
        assertNull(client.shouldInterceptRequest(webView,
                request("http://appassets.androidplatform.net/assets/index.html", true)));
    }

    @Test
    public void linksAreRoutedByKind() {
        // Handled links return true. mailto starts a SENDTO activity and tel starts a DIAL
        // activity.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("mailto:a@example.com", true)));
        assertEquals(Intent.ACTION_SENDTO, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(client.shouldOverrideUrlLoading(webView, request("tel:123", true)));
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).getNextStartedActivity().getAction());
        // Asset-host URLs for the sign-in path and for the api path are reloaded on the remote
        // host, keeping their path and query.
        assertTrue(client.shouldOverrideUrlLoading(webView,
                request("https://appassets.androidplatform.net/assets/api/auth/entra/login?x=1", true)));
        assertEquals("https://app.example/assets/api/auth/entra/login?x=1", shadowOf(webView).getLastLoadedUrl());
        assertTrue(client.shouldOverrideUrlLoading(webView,
                request("https://appassets.androidplatform.net/api/mail", true)));
        assertEquals("https://app.example/api/mail", shadowOf(webView).getLastLoadedUrl());
        // A remote page with the sso query sends the WebView back to the bundled index, while any
        // other remote page loads in place.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("https://app.example/?sso=1", true)));
        assertEquals(INDEX, shadowOf(webView).getLastLoadedUrl());
        assertFalse(client.shouldOverrideUrlLoading(webView, request("https://app.example/inbox", true)));
    }

    @Test
    public void loadingStateFollowsThePage() {
        // The error view is made visible first, so the test can see onPageStarted hide it.
        binding.errorLayout.setVisibility(View.VISIBLE);
        client.onPageStarted(webView, INDEX, null);
        assertEquals(View.VISIBLE, binding.progressIndicator.getVisibility());
        assertEquals(View.GONE, binding.errorLayout.getVisibility());
        // Progress is mirrored into the indicator, which disappears once it reaches 100.
        chrome.onProgressChanged(webView, 40);
        assertEquals(40, binding.progressIndicator.getProgress());
        chrome.onProgressChanged(webView, 100);
        assertEquals(View.GONE, binding.progressIndicator.getVisibility());

        client.onPageStarted(webView, INDEX, null);
        binding.swipeRefreshLayout.setRefreshing(true);
        // Finishing a page hides the indicator, ends the refresh spinner and runs script that
        // mentions is-android-app.
        client.onPageFinished(webView, INDEX);
        assertEquals(View.GONE, binding.progressIndicator.getVisibility());
        assertFalse(binding.swipeRefreshLayout.isRefreshing());
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().contains("is-android-app"));

        // An error on the bundled index does not show the error view, and neither does an error on
        // a sub-resource. Only a main-frame error on the remote host does.
        client.onReceivedError(webView, request(INDEX, true), null);
        client.onReceivedError(webView, request("https://app.example/app.js", false), null);
        assertEquals(View.GONE, binding.errorLayout.getVisibility());
        client.onReceivedError(webView, request("https://app.example/", true), null);
        assertEquals(View.VISIBLE, binding.errorLayout.getVisibility());
    }

    @Test
    public void pullDownAtTheTopReloads() {
        // Touching down at y 10 and lifting at y 600 makes a 590-pixel pull, far past the 64 dp
        // threshold. The WebView cannot scroll up, so exactly one refresh and one reload follow.
        binding.swipeRefreshLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
        binding.swipeRefreshLayout.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 100, 600, 0));
        assertTrue(binding.swipeRefreshLayout.isRefreshing());
        assertEquals(1, shadowOf(webView).getReloadInvocations());
    }

    @Test
    public void backGoesBackInTheWebViewWhileEnabled() {
        // With history present and the registry enabled, back steps the WebView and keeps the
        // activity open. Once the registry is disabled, back finishes the activity without another
        // step.
        shadowOf(webView).setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        activity.backCallbackRegistry.enabled = false;
        activity.onBackPressed();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fileChooserAnswersTheWebViewWithThePickedUris() {
        List<Object> answers = new ArrayList<>();
        ValueCallback<Uri[]> callback = answers::add;
        Uri first = Uri.parse("content://files/1");
        Uri second = Uri.parse("content://files/2");
        // Returning true claims the request. The picker is a GET_CONTENT intent for any openable
        // type.
        assertTrue(chrome.onShowFileChooser(webView, callback, null));
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        assertEquals("*/*", chooser.getType());
        assertTrue(chooser.hasCategory(Intent.CATEGORY_OPENABLE));
        ClipData clip = ClipData.newRawUri("", first);
        clip.addItem(new ClipData.Item(second));
        Intent picked = new Intent();
        picked.setClipData(clip);
        // Multiple picks arrive as ClipData and are passed on in order. A single pick arrives as
        // the intent's data.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, picked);
        assertArrayEquals(new Uri[] {first, second}, (Uri[]) answers.get(0));

        chrome.onShowFileChooser(webView, callback, null);
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(first));
        assertArrayEquals(new Uri[] {first}, (Uri[]) answers.get(1));
        chrome.onShowFileChooser(webView, callback, null);
        // A cancel answers the callback with null.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        assertNull(answers.get(2));
        // The second of two back-to-back calls answers the first call's pending callback with
        // null, which makes a fourth answer after the earlier three.
        chrome.onShowFileChooser(webView, callback, null);
        chrome.onShowFileChooser(webView, callback, null);
        assertEquals(4, answers.size());
        assertNull(answers.get(3));
    }

    @Test
    public void systemBarInsetsPadTheRootTopAndBottom() {
        // The starting padding of 5 on each side is replaced. Top and bottom take the system-bar
        // insets of 40 and 20, while left and right become 0 even though the bars report 7.
        binding.coordinatorLayout.setPadding(5, 5, 5, 5);
        binding.coordinatorLayout.dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.systemBars(), Insets.of(7, 40, 7, 20)).build());
        assertEquals(0, binding.coordinatorLayout.getPaddingLeft());
        assertEquals(40, binding.coordinatorLayout.getPaddingTop());
        assertEquals(0, binding.coordinatorLayout.getPaddingRight());
        assertEquals(20, binding.coordinatorLayout.getPaddingBottom());
    }
}
