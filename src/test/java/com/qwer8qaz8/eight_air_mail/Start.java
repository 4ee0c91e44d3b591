/*
 * Launches the app once by hand. It starts the local secrets server with a matching token, builds
 * and resumes MainActivity, then prints the URL the WebView loaded along with the lookup result
 * and the stored value.
 */
package com.qwer8qaz8.eight_air_mail;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import doppler.DopplerApi;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// The app's start here: MainActivity created and resumed under Robolectric, its host, with the Doppler API
// stand-in on loopback. Run it with -Dtest=Start.
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        HttpServer doppler = DopplerApi.start(Paths.get("stubs/doppler/secrets.properties"), "local-token");
        System.setProperty("doppler.url", "http://127.0.0.1:" + doppler.getAddress().getPort());
        System.setProperty("doppler.token", "local-token");
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            System.out.println("WebView loaded " + shadowOf(activity.binding.webView).getLastLoadedUrl());
            System.out.println(awaitFetchResult() + ": " + activity.getSharedPreferences("doppler", Context.MODE_PRIVATE)
                    .getString(MainActivity.SECRET_NAME, null));
        } finally {
            doppler.stop(0);
            System.clearProperty("doppler.url");
            System.clearProperty("doppler.token");
        }
    }

    // Runs the main looper until MainActivity's fetch callback has logged its result.
    static String awaitFetchResult() throws InterruptedException {
        // Runs up to 200 rounds of idling the main looper and sleeping 25 ms, about five seconds,
        // before giving up.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Returns the first message logged under the MainActivity tag, which MainActivity
            // emits only from the lookup callback.
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MainActivity")) {
                return item.msg;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("the secrets fetch did not end");
    }
}
