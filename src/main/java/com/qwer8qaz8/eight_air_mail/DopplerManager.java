/*
 * Looks up one secret by name over HTTP, using a bearer token taken from system properties, then
 * parses the JSON reply and stores the value in private preferences under the same name. Every
 * failure path returns false instead of throwing.
 */
package com.qwer8qaz8.eight_air_mail;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

// Fetches a secret from the Doppler API with the service token and keeps its value in the app's preferences.
public final class DopplerManager {
    public final Context context;

    public DopplerManager(Context context) {
        this.context = context;
    }

    public final boolean fetchSecretsFromDoppler(String secretName) {
        // With no token property no request is made at all, and the result is simply false.
        String token = System.getProperty("doppler.token");
        if (token == null) {
            return false;
        }
        try {
            // The doppler.url property overrides the base address, so tests can point it at a
            // loopback server. The name is URL-encoded so that characters such as ampersands stay
            // inside the query.
            URL url = new URL(System.getProperty("doppler.url", "https://api.doppler.com")
                    + "/v3/configs/config/secret?name=" + URLEncoder.encode(secretName, "UTF-8"));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestProperty("Authorization", "Bearer " + token);
            // Any status other than 200, such as 401 for a bad token or 404 for an unknown name,
            // ends here without reading a body.
            if (connection.getResponseCode() != 200) {
                connection.disconnect();
                return false;
            }
            String body;
            try (InputStream in = connection.getInputStream()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            // Takes value.computed from a body shaped like {"value":{"computed":"x"}}. A missing
            // key throws JSONException, which is caught below.
            String value = new JSONObject(body).getJSONObject("value").getString("computed");
            // commit writes synchronously, so the value can be read as soon as true is returned.
            context.getSharedPreferences("doppler", Context.MODE_PRIVATE).edit().putString(secretName, value).commit();
            return true;
        } catch (IOException | JSONException e) {
            Log.e("DopplerManager", "Error fetching secret " + secretName, e);
            return false;
        }
    }
}
