package com.sydevo.android.ui.main;

import android.content.Context;
import android.content.Intent;

import app.main.tabs.WebViewFragment;
import app.ui.BaseFragmentActivity;

/**
 * Shows the page at the given address in the app's web page screen.
 */
public class UserAgreementActivity extends BaseFragmentActivity<WebViewFragment> {

    public static void start(Context context, String url) {
        context.startActivity(new Intent(context, UserAgreementActivity.class).putExtra("url", url));
    }

    @Override
    public WebViewFragment createFragment(Intent intent) {
        return WebViewFragment.newInstance(intent.getStringExtra("url"));
    }
}
