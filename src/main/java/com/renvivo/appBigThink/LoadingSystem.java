/*
 * Launch screen that shows a progress layout, then in onStart chooses by the "config" preference.
 * When it is false, LoadDbTask copies the bundled database; when it is true, DelayedSplash waits
 * two seconds. Both run on a new thread and end in openMainScreen, which starts
 * AppBigThinkActivity and finishes this one.
 */
package com.renvivo.appBigThink;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

public class LoadingSystem extends Activity {
    /**
     * Set true by LoadDbTask after a successful copy.
     */
    boolean configured = false;

    final void openMainScreen() {
        Intent intent = new Intent();
        intent.setClass(this, AppBigThinkActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(final Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.progress);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        SharedPreferences preferences = getSharedPreferences("com.renvivo.appBigThink", MODE_PRIVATE);
        boolean config = preferences.getBoolean("config", false);
        if (config) {
            Thread welcomeThread = new Thread(new DelayedSplash(this));
            welcomeThread.start();
        }
        if (!config) {
            Thread t = new Thread(new LoadDbTask(this));
            t.start();
        }
    }
}
