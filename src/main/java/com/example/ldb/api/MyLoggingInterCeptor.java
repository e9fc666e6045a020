/*
 * Logs each call before and after it goes through the rest of the chain, for debugging.
 */
package com.example.ldb.api;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/** Logs each request and reply (method, URL, headers, bodies); the reply body is peeked, so it stays readable. */
public class MyLoggingInterCeptor implements Interceptor {
    private static final String TAG = "HttpLog";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String body = "";
        // Multipart bodies are skipped so uploaded files are not copied into the log. Any other
        // body is written to a Buffer and read as UTF-8.
        if (request.body() != null && !(request.body() instanceof okhttp3.MultipartBody)) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            body = buffer.readUtf8();
        }
        Log.d(TAG, "--> " + request.method() + " " + request.url() + "\n" + request.headers() + body);
        Response response = chain.proceed(request);
        // peekBody copies at most 1 MiB (1024 * 1024 bytes) without consuming the reply. A larger
        // body is logged cut short while the caller still reads all of it.
        Log.d(TAG, "<-- " + response.code() + " " + request.url() + "\n" + response.headers()
                + response.peekBody(1024 * 1024).string());
        return response;
    }
}
