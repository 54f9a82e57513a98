/*
 * Static helpers the screens share: the alert notification channel, posting to the default
 * EventBus, short toasts and starting activities. The toast and activity helpers do nothing when
 * given a null context.
 */
package app.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import org.greenrobot.eventbus.EventBus;

public class AppUtils {

    // 赛事提醒通知渠道
    public static NotificationChannel alertChannel() {
        // Builds a new channel object on each call, with id "88" and high importance. The channel
        // only takes effect once it is registered with the NotificationManager.
        return new NotificationChannel("88", "赛事提醒", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    public static void toast(Context context, String text) {
        if (context != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }

    public static void toast(Context context, int resId) {
        if (context != null) {
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
        }
    }

    public static void startActivity(Context context, Class<?> activityClass) {
        if (context != null) {
            context.startActivity(new Intent(context, activityClass));
        }
    }
}
