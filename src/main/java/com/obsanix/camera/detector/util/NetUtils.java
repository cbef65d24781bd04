/*
 * Keeps one OkHttpClient for the whole process behind a lazily created singleton. Requests go
 * through it as a blocking form POST.
 */
package com.obsanix.camera.detector.util;

import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One shared OkHttpClient for the app's requests.
 */
public class NetUtils {

    private static NetUtils instance;

    private final OkHttpClient client = new OkHttpClient();

    /**
     * synchronized makes two threads that call at once still share one instance.
     */
    public static synchronized NetUtils getInstance() {
        if (instance == null) {
            instance = new NetUtils();
        }
        return instance;
    }

    /**
     * Posts params to url as UTF-8 form fields and waits for the answer. Returns null when the
     * request fails.
     */
    public Response postDataSynToNet(Map<String, String> params, String url) {
        FormBody.Builder body = new FormBody.Builder();
        // Fields are added in the map's iteration order, so a sorted map fixes their order in the
        // body.
        for (Map.Entry<String, String> param : params.entrySet()) {
            body.add(param.getKey(), param.getValue());
        }
        Request request = new Request.Builder().url(url).post(body.build()).build();
        try {
            // execute blocks until the response arrives, so callers must be off the main thread.
            // The caller owns the returned Response and should close it.
            return client.newCall(request).execute();
        } catch (IOException e) {
            e.printStackTrace();
            // A failed connection or a timeout ends here. An HTTP error status is not an
            // IOException, so it still comes back as a Response.
            return null;
        }
    }
}
