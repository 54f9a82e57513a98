package c.b.k;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import org.greenrobot.eventbus.EventBus;

public class s {

    // 赛事提醒通知渠道
    public static NotificationChannel a() {
        return new NotificationChannel("88", "赛事提醒", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void d(Object event) {
        EventBus.getDefault().post(event);
    }

    public static void c(Context context, String text) {
        if (context != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }

    public static void b(Context context, String text) {
        c(context, text);
    }

    public static void d(Context context, int resId) {
        if (context != null) {
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
        }
    }

    public static void a(Context context, String text, int n) {
        c(context, text);
    }

    public static void a(Context context, Class<?> activityClass) {
        if (context != null) {
            context.startActivity(new Intent(context, activityClass));
        }
    }
}
