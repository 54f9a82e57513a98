/*
 * OkHttp interceptor that copies the current cookie, user agent and token fields onto every
 * outgoing request before passing it down the chain. The fields are read on each call, so changing
 * them affects later requests without rebuilding the client.
 */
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
        Request.Builder builder = chain.request().newBuilder();
        // header() replaces any existing value of that name, and null or empty fields are skipped,
        // so the original header is kept.
        if (!TextUtils.isEmpty(cookie)) {
            builder.header("Cookie", cookie);
        }
        if (!TextUtils.isEmpty(userAgent)) {
            builder.header("User-Agent", userAgent);
        }
        if (!TextUtils.isEmpty(authorization)) {
            // The stored value is the bare token; the scheme prefix is added here.
            builder.header("Authorization", "Bearer " + authorization);
        }
        Request request = builder.build();
        return chain.proceed(request);
    }

}
