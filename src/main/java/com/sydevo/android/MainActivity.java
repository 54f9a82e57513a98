/*
 * Hosts the main tab pager and, once the launch dialog is confirmed, fills the local match store.
 * onCreate builds the pager, the tab icons and the presenter, and shows the dialog on first
 * creation only. onConfirm then fetches today's schedules when the event table is empty, or syncs
 * the stored events otherwise. Results come back on the main thread to showSchedules or showError,
 * and a success posts a Defaults event on EventBus. Every subscription is held in
 * presenter.disposables until onDestroy clears them.
 */
package com.sydevo.android;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sydevo.android.api.gson.SchedulesResult;

import java.util.Calendar;

import app.main.tabs.LaunchPermissionDialog;
import app.main.tabs.MainTabPagerAdapter;
import app.match.data.CountConsumer;
import app.match.data.MatchPresenter2;
import app.match.data.ScheduleErrorConsumer;
import app.match.data.ScheduleMapper;
import app.match.data.ScheduleResultView;
import app.match.data.ScheduleSuccessConsumer;
import app.match.data.TabView;
import app.match.holder.Defaults;
import app.ui.BaseActivity;
import app.util.AppUtils;
import app.util.DateUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The four bottom tabs; loads the schedules once the launch dialog is accepted.
 */
public class MainActivity extends BaseActivity implements ScheduleResultView, TabView, LaunchPermissionDialog.PermissionCallback {

    public MatchPresenter2 presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        MainTabPagerAdapter adapter = new MainTabPagerAdapter(this, getSupportFragmentManager());
        ViewPager viewPager = findViewById(R.id.view_pager);
        // Pages up to three away from the current one stay created instead of being destroyed when
        // the user swipes away from them.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
        TabLayout tabs = findViewById(R.id.tabs);
        tabs.setupWithViewPager(viewPager);
        // This must follow setupWithViewPager, which creates one tab per adapter page. The icons
        // come from the adapter in the same order.
        for (int i = 0; i < adapter.getCount(); i++) {
            tabs.getTabAt(i).setIcon(adapter.iconIds[i]);
        }
        presenter = new MatchPresenter2(this);
        // On recreation the state bundle is non-null, so no second launch dialog is added.
        if (savedInstanceState == null) {
            LaunchPermissionDialog dialog = new LaunchPermissionDialog();
            dialog.callback = this;
            dialog.show(getSupportFragmentManager(), "launch_permission");
        }
    }

    @Override
    public void onConfirm() {
        // An empty event table means nothing has been loaded yet. In that case, fetch from today's
        // local midnight (clearTime zeroes the hour through the millisecond) with the remaining
        // arguments as given.
        if (MApplication.app.getDaoSession().getMatchEventEntityDao().count() == 0) {
            Calendar today = Calendar.getInstance();
            DateUtils.clearTime(today);
            presenter.disposables.add(presenter.cache.getSchedules(today.getTimeInMillis(), 0, 0, 0, 1000)
                    .map(new ScheduleMapper(presenter))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ScheduleSuccessConsumer(presenter), new ScheduleErrorConsumer(presenter)));
        } else {
            presenter.disposables.add(presenter.cache.syncMatchEvents()
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CountConsumer(presenter), new ScheduleErrorConsumer(presenter)));
        }
    }

    @Override
    public void onCancel() {
        // Declining the launch dialog closes this screen.
        finish();
    }

    @Override
    public void showSchedules(SchedulesResult result) {
        if (result.isOk()) {
            AppUtils.post(new Defaults());
        } else {
            AppUtils.toast(this, result.getErrmsg());
        }
    }

    @Override
    public void onTabSelected(int count) {
        AppUtils.post(new Defaults());
    }

    @Override
    public void showError(Throwable throwable) {
        AppUtils.toast(this, throwable.getMessage());
    }

    @Override
    protected void onDestroy() {
        presenter.clearDisposables();
        super.onDestroy();
    }
}
