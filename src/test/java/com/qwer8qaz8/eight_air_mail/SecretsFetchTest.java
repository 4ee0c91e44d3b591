/*
 * Runs MainActivity's secret lookup against a local HTTP server. It checks that a known secret is
 * stored, and that a bad token or an unknown name yields false delivered on the main thread. Each
 * test gets a fresh server and clears the system properties afterwards, so nothing leaks between
 * tests.
 */
package com.qwer8qaz8.eight_air_mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.os.Looper;

import app.ui.SecretsFetchContinuation;

import com.sun.net.httpserver.HttpServer;

import doppler.DopplerApi;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecretsFetchTest {
    private HttpServer doppler;

    @Before
    public void setUp() throws Exception {
        // The server binds a free loopback port, and the URL property points DopplerManager at it.
        doppler = DopplerApi.start(Paths.get("stubs/doppler/secrets.properties"), "test-token");
        System.setProperty("doppler.url", "http://127.0.0.1:" + doppler.getAddress().getPort());
    }

    @After
    public void tearDown() {
        doppler.stop(0);
        System.clearProperty("doppler.url");
        System.clearProperty("doppler.token");
    }

    private MainActivity launch(String token) {
        // The token must be set before the activity is built, because onCreate starts the lookup.
        System.setProperty("doppler.token", token);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void launchKeepsAKnownSecret() throws Exception {
        MainActivity activity = launch("test-token");
        assertEquals("Secret EIGHT_AIR_MAIL_API_KEY found", Start.awaitFetchResult());
        assertEquals("sample-api-key",
                activity.getSharedPreferences("doppler", Context.MODE_PRIVATE).getString(MainActivity.SECRET_NAME, null));
    }

    @Test
    public void wrongTokenAndUnknownNameEndInFalseOnTheMainThread() throws Exception {
        // The server answers 401 for this token, so the callback logs not found.
        MainActivity activity = launch("wrong-token");
        assertEquals("Secret EIGHT_AIR_MAIL_API_KEY not found", Start.awaitFetchResult());

        // With the right token but an unknown name, the server answers 404. The callback records
        // false only if it runs on the main looper.
        System.setProperty("doppler.token", "test-token");
        List<Object> results = new ArrayList<>();
        h1.o_2.d(new kotlinx.coroutines.internal.d_2(h1.u_2.a), new SecretsFetchContinuation(
                new DopplerManager(activity), "UNKNOWN", found -> {
                    results.add(Looper.myLooper() == Looper.getMainLooper() ? found : "off the main thread");
                    return P0.h.c;
                }, null));
        // Polls up to 200 times at 25 ms, about five seconds, idling the main looper each round so
        // the posted callback can run.
        for (int i = 0; i < 200 && results.isEmpty(); i++) {
            Thread.sleep(25);
            org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of(false), results);
    }
}
