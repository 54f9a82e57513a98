/*
 * Shows the about screen by setting the activity_about layout after BaseActivity's own onCreate
 * runs.
 */
package com.sydevo.android.ui.main;

import android.os.Bundle;

import app.ui.BaseActivity;

import com.sydevo.android.R;

public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }
}
