/*
 * Dismisses the welcome dialog and finishes its activity; Setting1 stays 0, so the dialog shows
 * again on the next launch.
 */
package com.renvivo.appBigThink;

import android.view.View;

final class RejectClickListener implements View.OnClickListener {
    private WelcomeDialog dialog;

    RejectClickListener(final WelcomeDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        this.dialog.dialog.dismiss();
        this.dialog.activity.finish();
    }
}
