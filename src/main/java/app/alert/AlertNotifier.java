/*
 * Builds and posts a system notification for one MatchEvent, acting as the RxJava consumer that
 * receives each due event on the main thread. The title joins the two side names with " vs ". The
 * text is the formatted event time followed by the match description, and tapping the notification
 * opens MainActivity. A platform Notification.Builder is filled step by step from the default
 * fields of a blank Notification, with branches on the SDK level for channels, actions and extras.
 * The built notification is marked auto-cancel and posted under an id taken from the event's
 * scheduleId, so a later post for the same schedule replaces the earlier one.
 */
package app.alert;

import app.match.model.MatchEvent;
import app.util.DateUtils;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.graphics.drawable.IconCompat;

import app.util.AppUtils;

import com.sydevo.android.MApplication;
import com.sydevo.android.MainActivity;
import com.sydevo.android.R;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Posts a notification for a match event alert.
 */
public final class AlertNotifier<T> implements io.reactivex.functions.Consumer {
    /**
     * Shared instance reused by every tick; accept keeps all of its state in locals.
     */
    public final static AlertNotifier INSTANCE = new AlertNotifier<>();

    @Override
    public void accept(Object o) {
        // The input must be a MatchEvent; any other object throws ClassCastException here.
        MatchEvent entity = (MatchEvent) o;
        // Relies on the static application reference being set before the first alert arrives.
        Application app = MApplication.app;
        Context applicationContext = app.getApplicationContext();
        StringBuilder sb = new StringBuilder();
        sb.append(entity.leftName);
        sb.append(" vs ");
        sb.append(entity.rightName);
        String titleText = sb.toString();
        String contentText = DateUtils.formatTime(entity.timestamp, true, false, true) + " " + entity.matchDesc;
        // Request code 108 with FLAG_UPDATE_CURRENT means each post reuses the same PendingIntent
        // to MainActivity and updates it instead of creating another.
        PendingIntent activity = PendingIntent.getActivity(applicationContext, 108, new Intent(applicationContext, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT, null);
        // Narrowing keeps only the low 32 bits, so scheduleId 4294967297 becomes id 1; posting
        // with an id that is already showing replaces that notification.
        int notificationId = (int) entity.scheduleId;
        Notification notification = new Notification();
        // when is the posting time, not the event's timestamp; setShowWhen further down displays
        // this value.
        notification.when = System.currentTimeMillis();
        notification.audioStreamType = -1;
        ArrayList<String> people = new ArrayList<>();
        notification.tickerText = titleText;
        CharSequence title = titleText;
        CharSequence text = contentText;
        notification.icon = R.mipmap.ic_launcher;
        ArrayList<androidx.core.app.NotificationCompat.Action> actions = new ArrayList<>();
        ArrayList<androidx.core.app.NotificationCompat.Action> invisibleActions = new ArrayList<>();
        Bundle bundle = new Bundle();
        // API 26 and later require a channel id when the builder is created; older builders take
        // none.
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(applicationContext, "88") : new Notification.Builder(applicationContext);
        boolean useSideChannel = true;
        // Apart from when, icon and ticker, the fields read here are the defaults of a blank
        // Notification, so flags is 0 and ongoing, only-alert-once and auto-cancel all start
        // false; auto-cancel is added after build.
        builder.setWhen(notification.when).setSmallIcon(notification.icon, notification.iconLevel).setContent(notification.contentView).setTicker(notification.tickerText, null).setVibrate(notification.vibrate).setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS).setOngoing((notification.flags & 2) != 0).setOnlyAlertOnce((notification.flags & 8) != 0).setAutoCancel((notification.flags & 16) != 0).setDefaults(notification.defaults).setContentTitle(title).setContentText(text).setContentInfo(null).setContentIntent(activity).setDeleteIntent(notification.deleteIntent).setFullScreenIntent(null, (notification.flags & 128) != 0).setLargeIcon((Bitmap) null).setNumber(0).setProgress(0, 0, false);
        // Priority 0 is the default priority; on API 26 and later importance comes from the
        // channel instead.
        builder.setSubText(null).setUsesChronometer(false).setPriority(0);
        Iterator<androidx.core.app.NotificationCompat.Action> actionIterator = actions.iterator();
        while (actionIterator.hasNext()) {
            androidx.core.app.NotificationCompat.Action action = actionIterator.next();
            int iconRes;
            if (action.getIconCompat() == null && (iconRes = action.getIcon()) != 0) {
                IconCompat.createWithResource(null, "", iconRes);
            }
            IconCompat iconCompat = action.getIconCompat();
            Icon icon = iconCompat == null ? null : iconCompat.toIcon();
            CharSequence actionTitle = action.getTitle();
            PendingIntent pendingIntent = action.getActionIntent();
            Notification.Action.Builder actionBuilder = new Notification.Action.Builder(icon, actionTitle, pendingIntent);
            androidx.core.app.RemoteInput[] remoteInputs = action.getRemoteInputs();
            if (remoteInputs != null) {
                RemoteInput[] remoteInputArr = new RemoteInput[remoteInputs.length];
                if (remoteInputs.length > 0) {
                    androidx.core.app.RemoteInput firstInput = remoteInputs[0];
                    throw null;
                }
                int length = remoteInputArr.length;
                for (int index = 0; index < length; index++) {
                    actionBuilder.addRemoteInput(remoteInputArr[index]);
                }
            }
            Bundle actionExtras = action.getExtras() != null ? new Bundle(action.getExtras()) : new Bundle();
            actionExtras.putBoolean("android.support.allowGeneratedReplies", action.getAllowGeneratedReplies());
            if (Build.VERSION.SDK_INT >= 24) {
                actionBuilder.setAllowGeneratedReplies(action.getAllowGeneratedReplies());
            }
            actionExtras.putInt("android.support.action.semanticAction", action.getSemanticAction());
            if (Build.VERSION.SDK_INT >= 28) {
                actionBuilder.setSemanticAction(action.getSemanticAction());
            }
            if (Build.VERSION.SDK_INT >= 29) {
                actionBuilder.setContextual(action.isContextual());
            }
            actionExtras.putBoolean("android.support.action.showsUserInterface", action.getShowsUserInterface());
            actionBuilder.addExtras(actionExtras);
            builder.addAction(actionBuilder.build());
        }
        builder.setShowWhen(true);
        builder.setLocalOnly(false).setGroup(null).setGroupSummary(false).setSortKey(null);
        builder.setCategory(null).setColor(0).setVisibility(0).setPublicVersion(null).setSound(notification.sound, notification.audioAttributes);
        Iterator personIterator = people.iterator();
        while (personIterator.hasNext()) {
            builder.addPerson((String) personIterator.next());
        }
        // An extras bundle exists only when invisible actions are present, to carry the car
        // extension bundle; otherwise null is passed to setExtras.
        Bundle builderExtras = invisibleActions.size() > 0 ? new Bundle() : null;
        if (builderExtras != null) {
            Bundle carExtensions = builderExtras.getBundle("android.car.EXTENSIONS");
            if (carExtensions == null) {
                carExtensions = new Bundle();
            }
            Bundle invisibleActionBundles = new Bundle();
            int count = invisibleActions.size();
            for (int index = 0; index < count; index++) {
                invisibleActionBundles.putBundle(Integer.toString(index), new Bundle(((androidx.core.app.NotificationCompat.Action) invisibleActions.get(index)).getExtras()));
            }
            carExtensions.putBundle("invisible_actions", invisibleActionBundles);
            builderExtras.putBundle("android.car.EXTENSIONS", carExtensions);
            bundle.putBundle("android.car.EXTENSIONS", carExtensions);
        }
        if (Build.VERSION.SDK_INT >= 24) {
            builder.setExtras(builderExtras).setRemoteInputHistory((CharSequence[]) null);
        }
        if (Build.VERSION.SDK_INT >= 26) {
            builder.setBadgeIconType(0).setShortcutId(null).setTimeoutAfter(0).setGroupAlertBehavior(0);
            // The channel id is a non-empty literal, so this always runs on API 26 and later,
            // clearing per-notification sound, defaults, lights and vibration, which the channel
            // supplies there.
            if (!TextUtils.isEmpty("88")) {
                builder.setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null);
            }
        }
        if (Build.VERSION.SDK_INT >= 29) {
            // Lets the system add suggested contextual actions on API 29 and later.
            builder.setAllowSystemGeneratedContextualActions(true);
            builder.setBubbleMetadata(null);
        }
        // On API 24 and later the extras were already set on the builder; below 24 the side bundle
        // is attached just before building.
        Notification builtNotification = Build.VERSION.SDK_INT >= 26 ? builder.build() : Build.VERSION.SDK_INT >= 24 ? builder.build() : builder.setExtras(bundle).build();
        int sdkInt = Build.VERSION.SDK_INT;
        // Bit 16 is the auto-cancel flag, so the notification is removed when the user taps it.
        builtNotification.flags |= 16;
        if (sdkInt >= 26) {
            NotificationManager notificationManager = (NotificationManager) applicationContext.getSystemService("notification");
            if (notificationManager != null) {
                // The channel is created before each notify so that it exists on first use;
                // creating an existing channel id again does not reset settings the user changed.
                notificationManager.createNotificationChannel(AppUtils.alertChannel());
                notificationManager.notify(notificationId, builtNotification);
            }
        } else {
            // Below API 26 there are no channels, so the default-sound bit is set on the
            // notification itself.
            builtNotification.defaults |= 1;
            androidx.core.app.NotificationManagerCompat notificationManagerCompat = androidx.core.app.NotificationManagerCompat.from(applicationContext);
            Bundle extras = builtNotification.extras;
            if (extras == null || !extras.getBoolean("android.support.useSideChannel")) {
                useSideChannel = false;
            }
            if (useSideChannel) {
                notificationManagerCompat.notify(null, notificationId, builtNotification);
                return;
            }
            notificationManagerCompat.notify(null, notificationId, builtNotification);
        }
    }
}
