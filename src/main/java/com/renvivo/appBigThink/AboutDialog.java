/*
 * Builds and shows an about dialog, with its title, message and one OK button all taken from
 * string resources.
 */
package com.renvivo.appBigThink;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

/**
 * Shows the about text. Its button closes the dialog.
 */
public final class AboutDialog {
    Activity activity = null;

    AboutDialog(final Context ctx) {
        // The context must be an Activity, or this cast throws ClassCastException.
        this.activity = (Activity) ctx;
    }

    public final void show() {
        new AlertDialog.Builder(activity).setTitle(R.string.STR_ID_ABOUT).setMessage(R.string.STR_ID_ABOUT_CONTENT)
                .setPositiveButton(R.string.STR_ID_OK, null).show();
    }
}
