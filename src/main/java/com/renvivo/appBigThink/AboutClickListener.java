/*
 * Opens an AboutDialog on every click, built on the activity's activity field, which onCreate sets
 * to the activity itself.
 */
package com.renvivo.appBigThink;

import android.view.View;

final class AboutClickListener implements View.OnClickListener {
    private AppBigThinkActivity activity;

    AboutClickListener(final AppBigThinkActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        new AboutDialog(this.activity.activity).show();
    }
}
