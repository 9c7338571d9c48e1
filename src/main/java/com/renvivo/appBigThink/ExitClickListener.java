/*
 * Ends the whole process with System.exit(0), so the activity's normal finish and lifecycle
 * callbacks do not run.
 */
package com.renvivo.appBigThink;

import android.view.View;

final class ExitClickListener implements View.OnClickListener {
    private AppBigThinkActivity activity;

    ExitClickListener(final AppBigThinkActivity a) {
        super();
        this.activity = a;
    }

    @Override
    public final void onClick(final View v) {
        System.exit(0);
    }
}
