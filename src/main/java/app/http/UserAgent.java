/*
 * Builds the app's User-Agent string once, at class load, from the Android release, device model
 * and manufacturer.
 */
package app.http;

import android.os.Build;

import java.net.URLEncoder;

public class UserAgent {

    public static final String USER_AGENT;

    static {
        String release = Build.VERSION.RELEASE;
        //Phone model
        String model = URLEncoder.encode(Build.MODEL);
        //Manufacturer
        String manufacturer = Build.MANUFACTURER != null ? URLEncoder.encode(Build.MANUFACTURER) : "unknown";

        // Model and manufacturer are URL-encoded above so spaces or symbols don't break the
        // format; a null manufacturer becomes unknown.
        USER_AGENT = String.format("Mozilla/5.0 (Android %s; %s; %s) listings/%s",
                release, model, manufacturer, "1.1");
    }

}
