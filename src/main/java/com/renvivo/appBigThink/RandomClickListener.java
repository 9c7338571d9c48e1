/*
 * Reruns the activity's network check, which starts mode 1 or shows a waiting status while a new
 * check runs.
 */
package com.renvivo.appBigThink;

import android.view.View;

final class RandomClickListener implements View.OnClickListener {
    private AppBigThinkActivity activity;

    RandomClickListener(final AppBigThinkActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        this.activity.checkNetwork();
    }
}
