/*
 * Switches to mode 2, restyles the title buttons and restarts the pager, which resumes from the
 * position saved in Setting3.
 */
package com.renvivo.appBigThink;

import android.view.View;

final class InOrderClickListener implements View.OnClickListener {
    private AppBigThinkActivity activity;

    InOrderClickListener(final AppBigThinkActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        this.activity.mode = 2;
        this.activity.updateModeButtons();
        this.activity.pager.start(this.activity.mode);
    }
}
