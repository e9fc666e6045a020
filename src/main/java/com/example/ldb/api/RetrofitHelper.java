/*
 * Builds one shared OkHttpClient when the class is loaded and hands out Retrofit proxies of
 * CourseService that use it, with RxJava call adapters and Gson conversion. Each request passes
 * through the application interceptors in the order they were registered. The last of these is the
 * cache interceptor, which is also registered as a network interceptor. On every pass it pings the
 * network, forces either a network fetch or a cache fetch, and rewrites the response's
 * Cache-Control so the 100 MB disk cache can answer later requests. The base host comes from a
 * system property, with a built-in fallback.
 */
package com.example.ldb.api;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.liss.baselibrary.base.BaseApplication;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelper {

    //生产环境
    private static final String HOST = System.getProperty("ldb.host", "http://203.0.113.10:9999");
    /**
     * Assigned once by the static initializer and shared by every Retrofit instance that createApi
     * builds.
     */
    private static OkHttpClient mOkHttpClient;

    static {
        // Runs before getService can be called, so createApi never sees a null client.
        initOkHttpClient();
    }

    /**
     * A new Retrofit and a new proxy are built on each call; only the OkHttpClient, with its cache
     * and interceptors, is shared between them.
     */
    public static CourseService getService() {
        return createApi(CourseService.class, HOST);
    }

    private static <T> T createApi(Class<T> clazz, String host) {
        return new Retrofit.Builder()
                .baseUrl(host)
                .client(mOkHttpClient)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(new NullOnEmptyConverterFactory())//解决json字符串为null时无法解析的问题
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(clazz);

    }

    /**
     * 初始化OkHttpClient
     */
    private static void initOkHttpClient() {
        // Created on every call, although it is used only when the client is still null.
        MyLoggingInterCeptor interceptor = new MyLoggingInterCeptor(); //走自定义的日志拦截器
        // Double-checked locking: the outer check skips the lock once the client exists, and the
        // inner check stops a second build if two threads both passed the first check.
        if (mOkHttpClient == null) {
            synchronized (RetrofitHelper.class) {
                if (mOkHttpClient == null) {
                    // 1024 * 1024 * 100 = 104,857,600 bytes, a 100 MB cache stored in a HttpCache
                    // folder under the app's cache directory.
                    Cache cache = new Cache(new File(BaseApplication.getApplication().getCacheDir(), "HttpCache"),
                            1024 * 1024 * 100);

                    mOkHttpClient = new OkHttpClient.Builder()
                            .cache(cache)
                            //添加log拦截器,调试信息
                            .addInterceptor(interceptor)
                            //添加应用拦截器
                            .addInterceptor(new AddCookiesInterceptor())
                            .addInterceptor(new ReceivedCookiesInterceptor())
                            //网络拦截器选不了网络或缓存，在应用拦截器里选
                            .addInterceptor(new CacheInterceptor())
                            .addNetworkInterceptor(new CacheInterceptor())
                            .retryOnConnectionFailure(true)
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .writeTimeout(20, TimeUnit.SECONDS)
                            .readTimeout(20, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
    }

    /** Pings the host of setting ldb.ping when set, else utilcode's default. */
    private static boolean isAvailableByPing() {
        // ldb.ping optionally names the ping target; when it is null, utilcode's default target is
        // used.
        String ping = System.getProperty("ldb.ping");
        return ping != null ? NetworkUtils.isAvailableByPing(ping) : NetworkUtils.isAvailableByPing();
    }

    /**
     * Chooses the fetch mode from a live ping and stamps a Cache-Control header on the response so
     * that later requests can be served from the cache.
     */
    private static class CacheInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // 有网络时的缓存时间（秒）
            int maxAge = 10;
            // 无网络时的缓存过期时间（秒）
            int maxStale = 10;

            Request request = chain.request();

            // one ping per request: this interceptor runs twice on each call (application and network)
            boolean online = isAvailableByPing();
            LogUtils.i("NetworkUtils", online);

            //有网络，就从网络获取；无网络，就从缓存中读取
            Response response = chain.proceed(online ?
                    request.newBuilder().cacheControl(CacheControl.FORCE_NETWORK).build() :
                    request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build());


            return online ?
                    response.newBuilder().removeHeader("Pragma").header("Cache-Control", "public, max-age=" + maxAge).build() :
                    response.newBuilder().removeHeader("Pragma").header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale).build();

        }
    }
}
