/*
 * Copies the stored cookie string into every outgoing request before the call proceeds.
 */
package com.example.ldb.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Sends the cookies kept under Config.COOKIE (by ReceivedCookiesInterceptor) as the Cookie header. */
public class AddCookiesInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // If ACacheUtils.init has not run yet, aCache is null and the request goes out without a
        // Cookie header instead of failing.
        String cookies = ACacheUtils.aCache == null ? null : ACacheUtils.aCache.getAsString(Config.COOKIE);
        // A missing or empty value adds no header.
        if (cookies != null && !cookies.isEmpty()) {
            builder.header("Cookie", cookies);
        }
        return chain.proceed(builder.build());
    }
}
