/*
 * Owns the app's HTTP clients. A lazily built singleton holds one OkHttpClient whose interceptor
 * reads the stored token on every request and, when it is non-empty, sends it as the Authorization
 * header. getOkHttpUrlService() builds the Retrofit ApiService on that client and rebuilds it when
 * the base URL property changes. Downloads get a new client per call, whose network interceptor
 * wraps each body so the listener hears progress while the caller reads. Token storage and lookup
 * both need App.onCreate() to have run; before that, no token is stored or sent.
 */
package com.veldara.vegetables.api;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.veldara.vegetables.App;
import com.veni.tools.baserx.DownloadListener;
import com.veni.tools.util.SPUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The app's HTTP access: the backend service on a client that sends the stored token, and a
 * download service that reports progress.
 */
public class HttpManager {

    /**
     * Read on each getOkHttpUrlService() call, so setting this property later switches the service
     * at the next call.
     */
    public static final String BASE_URL_PROPERTY = "api.base.url";
    /**
     * Used when the property is unset. It already ends in a slash.
     */
    public static final String DEFAULT_BASE_URL = "http://localhost:8080/";
    private static final String TOKEN_KEY = "token";

    /**
     * volatile so that the unlocked first check in getInstance() never sees a partly built
     * instance.
     */
    private static volatile HttpManager instance;

    /**
     * One Gson is shared by every converter built here. Gson instances can be used from several
     * threads.
     */
    private final Gson gson = new Gson();
    private final OkHttpClient client;
    /**
     * The URL the cached service was built for. Both fields are read and written only inside the
     * synchronized getOkHttpUrlService().
     */
    private String serviceBaseUrl;
    private ApiService service;

    private HttpManager() {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // The token is read per request, not when the client is built, so a
                        // setToken() made after the client exists applies from the next call on.
                        String token = getToken();
                        if (!TextUtils.isEmpty(token)) {
                            // header() replaces any Authorization header already on the request
                            // rather than adding a second one.
                            request = request.newBuilder().header("Authorization", token).build();
                        }
                        return chain.proceed(request);
                    }
                })
                .build();
    }

    public static HttpManager getInstance() {
        // Double-checked locking: only the first callers take the lock, and the second check stops
        // two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager();
                }
            }
        }
        return instance;
    }

    /**
     * The backend's base URL, from the system property {@value #BASE_URL_PROPERTY}, ending with a
     * slash; it serves the API and, under uploads/, the pictures.
     */
    public static String baseUrl() {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        return baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    /** The backend service at {@link #baseUrl()}. */
    public synchronized ApiService getOkHttpUrlService() {
        String baseUrl = baseUrl();
        // Rebuilds when there is no service yet or when the property now yields a different URL.
        // Otherwise the cached service is returned.
        if (service == null || !baseUrl.equals(serviceBaseUrl)) {
            service = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(EnvelopeConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            serviceBaseUrl = baseUrl;
        }
        return service;
    }

    /**
     * A download service on a client of its own, which tells the listener the length of each
     * answer when its body starts being read, then the percentage read so far.
     */
    public DownloadService getDownloadUrlService(String baseUrl, final DownloadListener listener) {
        // A new client per call, without the Authorization interceptor, so downloads go out
        // without the token. The read timeout is 60 s here, against 30 s on the main client.
        OkHttpClient downloadClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addNetworkInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Response response = chain.proceed(chain.request());
                        // A response without a body is passed on unwrapped, and the listener hears
                        // nothing.
                        if (response.body() == null) {
                            return response;
                        }
                        return response.newBuilder()
                                .body(new ProgressResponseBody(response.body(), listener))
                                .build();
                    }
                })
                .build();
        // No converter factory is added, so only Retrofit's built-in ResponseBody answer is
        // available, which is what DownloadService declares. The base URL must still end in a
        // slash, even when download()'s @Url gives a full URL that replaces it.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(downloadClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(DownloadService.class);
    }

    /** Stores the Authorization value ("token_type access_token") sent with every call. */
    public void setToken(String token) {
        Context context = App.getContext();
        // Nothing is stored before App.onCreate() sets the context. A null token is stored as "",
        // which the interceptor treats as no token.
        if (context != null) {
            SPUtils.put(context, TOKEN_KEY, token == null ? "" : token);
        }
    }

    private static String getToken() {
        Context context = App.getContext();
        if (context == null) {
            return "";
        }
        // SPUtils returns Object, so toString() turns whatever was stored into the header text.
        Object token = SPUtils.get(context, TOKEN_KEY, "");
        return token == null ? "" : token.toString();
    }

    /** A response body that reports its reading to a DownloadListener. */
    private static class ProgressResponseBody extends ResponseBody {

        private final ResponseBody body;
        private final DownloadListener listener;
        /**
         * Built on the first source() call and reused afterwards, so every read goes through one
         * wrapper and one progress count.
         */
        private BufferedSource source;

        ProgressResponseBody(ResponseBody body, DownloadListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    private boolean started;
                    private long read;
                    // Starts at -1 so that the first real percentage, even 0, differs from it and
                    // is reported.
                    private int percent = -1;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        // contentLength() is -1 when the server gave no length. onStartDownload
                        // receives that -1 as is.
                        long length = contentLength();
                        if (!started) {
                            started = true;
                            if (listener != null) {
                                listener.onStartDownload(length);
                            }
                        }
                        long count = super.read(sink, byteCount);
                        int now;
                        // -1 means the body is exhausted, so the download is reported as 100
                        // whatever the byte count says.
                        if (count == -1) {
                            now = 100;
                        } else {
                            read += count;
                            // Example with a length of 2000: reads of 500 and then 700 give read
                            // 500 → 25 and read 1200 → 60. min() caps a body longer than announced
                            // at 100. With an unknown length, now keeps the last percent, so only
                            // the final 100 is reported.
                            now = length > 0 ? (int) Math.min(100, read * 100 / length) : percent;
                        }
                        // Reports changes only, so several reads inside one percent stay quiet.
                        // now >= 0 skips the -1 kept while the length is unknown, and a second
                        // end-of-stream read does not repeat the 100.
                        if (now != percent && now >= 0) {
                            percent = now;
                            if (listener != null) {
                                listener.onProgress(now);
                            }
                        }
                        return count;
                    }
                });
            }
            return source;
        }
    }
}
