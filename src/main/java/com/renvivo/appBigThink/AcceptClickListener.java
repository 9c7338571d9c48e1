/*
 * Records consent by setting Setting1 to 1 in the dialog's settings map and writing only that key
 * to the settings table. It then dismisses the dialog, so onCreate skips the welcome on later
 * launches.
 */
package com.renvivo.appBigThink;

import android.view.View;

import com.renvivo.data.SettingsDao;

final class AcceptClickListener implements View.OnClickListener {
    private WelcomeDialog dialog;

    AcceptClickListener(final WelcomeDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        SettingsDao dao = new SettingsDao(this.dialog.activity);
        // The value must be put in the map first, because saveSetting reads what it writes from
        // the map.
        this.dialog.settings.putSetting("Setting1", 1);
        dao.saveSetting(this.dialog.settings, "Setting1");
        this.dialog.dialog.dismiss();
    }
}
