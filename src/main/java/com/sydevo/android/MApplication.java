/*
 * Application start-up: stores itself in the static app field, opens listings.db and builds the
 * one DaoSession kept for the process, then listens for the time tick.
 */
package com.sydevo.android;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;

import com.sydevo.android.dao.DaoMaster;
import com.sydevo.android.dao.DaoSession;

import app.alert.TimeTickReceiver;

public class MApplication extends Application {

    /**
     * Null until onCreate runs.
     */
    public static MApplication app;

    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "listings.db");
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        // ACTION_TIME_TICK arrives once a minute and only reaches receivers registered at runtime
        // like this one.
        registerReceiver(new TimeTickReceiver(), new IntentFilter(Intent.ACTION_TIME_TICK));
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
