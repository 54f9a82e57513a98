/*
 * Lazily created singleton that owns one OkHttpClient and the Retrofit instance the API interfaces
 * are built from. The constructor builds the OkHttp client first, because createRetrofit attaches
 * that field to each builder. All requests go through the header interceptor, which gets the app
 * user agent at startup, then the pass-through interceptor.
 */
package app.http;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.internal.Util;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpClient {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partially
     * constructed client.
     */
    public static volatile HttpClient instance;
    public Retrofit retrofit;
    public HeaderInterceptor headerInterceptor;
    public OkHttpClient okHttpClient;

    public HttpClient() {
        this.headerInterceptor = new HeaderInterceptor();
        this.headerInterceptor.userAgent = UserAgent.USER_AGENT;

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.connectTimeout(15L, TimeUnit.SECONDS);
        clientBuilder.readTimeout(30L, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(30L, TimeUnit.SECONDS);
        // Interceptors run in the order added, so headers are set before NoOpInterceptor sees the
        // request.
        clientBuilder.addInterceptor(headerInterceptor);
        clientBuilder.addInterceptor(new NoOpInterceptor());

        // Must be assigned before any createRetrofit call, otherwise the builders would get a null
        // client.
        this.okHttpClient = clientBuilder.build();
        // built and discarded; only the instance with the Gson converter is kept
        this.createRetrofit(true, false).build();

        // Needs both factories: the Gson converter parses the result bodies, and the RxJava2
        // adapter serves ScheduleApi's Observable methods.
        this.retrofit = this.createRetrofit(true, true).build();
    }

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from creating two clients.
     */
    public static HttpClient getInstance() {
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (instance == null) {
                    instance = new HttpClient();
                }
            }
        }
        return instance;
    }

    /**
     * Returns an unbuilt builder so the caller can add more before build().
     */
    public final Retrofit.Builder createRetrofit(boolean isRxJava2CallAdapterFactory, boolean isGsonConverter) {
        Retrofit.Builder builder = new Retrofit.Builder();

        // A JVM system property can override the default base URL; Retrofit requires the value to
        // end with a slash.
        String baseUrl = System.getProperty("listings.api", "http://api.listings.example/");
        builder.baseUrl(baseUrl);

        builder.client(this.okHttpClient);

        if(isRxJava2CallAdapterFactory){
            RxJava2CallAdapterFactory factory = RxJava2CallAdapterFactory.create();
            builder.addCallAdapterFactory(factory);
        }

        if (isGsonConverter) {
            Gson gson = new Gson();
            builder.addConverterFactory(GsonConverterFactory.create(gson));
        }

        return builder;
    }

}
