package app.http;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.internal.Util;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpClient {

    public static HttpClient instance;
    public Retrofit retrofit;
    public HeaderInterceptor headerInterceptor;
    public OkHttpClient okHttpClient;

    public HttpClient() {
        this.headerInterceptor = new HeaderInterceptor();
        this.headerInterceptor.userAgent = UserAgent.USER_AGENT;

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.x = Util.checkDuration("timeout", 15L, TimeUnit.SECONDS);
        clientBuilder.y_2 = Util.checkDuration("timeout", 30L, TimeUnit.SECONDS);
        clientBuilder.z = Util.checkDuration("timeout", 30L, TimeUnit.SECONDS);
        clientBuilder.a(headerInterceptor);
        clientBuilder.a(new NoOpInterceptor());

        this.okHttpClient = new OkHttpClient(clientBuilder);
        // built and discarded; only the instance with the Gson converter is kept
        this.createRetrofit(true, false).a();

        this.retrofit = this.createRetrofit(true, true).a();
    }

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

    public final Retrofit.Builder createRetrofit(boolean isRxJava2CallAdapterFactory, boolean isGsonConverter) {
        Retrofit.Builder builder = new Retrofit.Builder();

        String baseUrl = "http://api.listings.example";
        builder.baseUrl(baseUrl);

        builder.client(this.okHttpClient);

        if(isRxJava2CallAdapterFactory){
            RxJava2CallAdapterFactory factory = new RxJava2CallAdapterFactory(null, false);
            builder.addCallAdapterFactory(factory);
        }

        if (isGsonConverter) {
            Gson gson = new Gson();
            builder.addConverterFactory(new GsonConverterFactory(gson));
        }

        return builder;
    }

}
