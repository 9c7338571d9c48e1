/*
 * Copies the checkbox state into the Accept button on every click, so Accept is enabled only while
 * the agreement box is checked.
 */
package com.renvivo.appBigThink;

import android.view.View;

final class AgreeCheckListener implements View.OnClickListener {
    private WelcomeDialog dialog;

    AgreeCheckListener(final WelcomeDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        this.dialog.acceptButton.setEnabled(this.dialog.agreeCheck.isChecked());
    }
}
