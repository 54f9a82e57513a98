package app.http;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    public String cookie;
    public String authorization;
    public String userAgent;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().c();
        if (!TextUtils.isEmpty(cookie)) {
            builder.a("Cookie", cookie);
        }
        if (!TextUtils.isEmpty(userAgent)) {
            builder.a("User-Agent", userAgent);
        }
        if (!TextUtils.isEmpty(authorization)) {
            builder.a("Authorization", "Bearer " + authorization);
        }
        Request request = builder.a();
        return chain.proceed(request);
    }

}
