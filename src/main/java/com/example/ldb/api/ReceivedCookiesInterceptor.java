/*
 * Captures cookies set by the server so later requests can send them back.
 */
package com.example.ldb.api;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Response;

/** Keeps the Set-Cookie headers of each reply under Config.COOKIE (name=value pairs joined by "; ") for AddCookiesInterceptor. */
public class ReceivedCookiesInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        List<String> setCookies = response.headers("Set-Cookie");
        // If ACacheUtils.init has not run, nothing is stored and the reply passes through
        // untouched.
        if (!setCookies.isEmpty() && ACacheUtils.aCache != null) {
            StringBuilder sb = new StringBuilder();
            for (String cookie : setCookies) {
                if (sb.length() > 0) sb.append("; ");
                // Keeps only name=value; for example, "sid=ab; Path=/" becomes "sid=ab".
                sb.append(cookie.split(";")[0]);
            }
            // Each reply with Set-Cookie replaces the whole stored string, so a cookie the server
            // does not resend is dropped.
            ACacheUtils.aCache.put(Config.COOKIE, sb.toString());
        }
        return response;
    }
}
