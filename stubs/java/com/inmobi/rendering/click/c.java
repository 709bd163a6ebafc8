/*
 * Stand-in for the ad SDK's click tracker (the SDK is not rebuilt here). access$1800 pings a
 * click: an HTTP GET of its url, with its parameters as the query, tried up to the count the
 * request carries; when every try fails it throws the last error.
 */
package com.inmobi.rendering.click;

import com.inmobi.commons.core.configs.h;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class c {
    public static h j = new h();

    public static void access$1800(c tracker, a request) throws IOException {
        StringBuilder url = new StringBuilder(request.b);
        if (request.c != null) {
            char separator = request.b.contains("?") ? '&' : '?';
            for (Map.Entry<?, ?> entry : request.c.entrySet()) {
                url.append(separator).append(URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8"))
                        .append('=').append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
                separator = '&';
            }
        }
        IOException last = null;
        for (int attempt = 0; attempt < request.e; attempt++) {
            HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
            try {
                int code = connection.getResponseCode();
                if (code < 400) {
                    return;
                }
                last = new IOException("click ping answered " + code);
            } catch (IOException e) {
                last = e;
            } finally {
                connection.disconnect();
            }
        }
        throw last;
    }
}
