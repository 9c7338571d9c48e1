/*
 * First-run consent dialog. The constructor inflates the welcome layout, finds the checkbox and
 * both buttons, disables Accept and attaches listeners that hold this object. show() wraps the
 * view in an AlertDialog. The listeners reach the dialog, activity and settings map through its
 * package-private fields.
 */
package com.renvivo.appBigThink;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import com.renvivo.data.SettingsMap;

public final class WelcomeDialog {
    Activity activity = null;
    private View view = null;
    CheckBox agreeCheck = null;
    Button acceptButton = null;
    private Button rejectButton = null;
    AlertDialog dialog = null;
    SettingsMap settings = null;

    WelcomeDialog(final Context ctx, final SettingsMap map) {
        this.activity = (Activity) ctx;
        this.settings = map;
        LayoutInflater layoutInflater = this.activity.getLayoutInflater();
        // With a non-null root, inflate attaches the layout and returns that root; with a null
        // root it returns the inflated layout. The lookups below search whichever view comes back.
        this.view = layoutInflater.inflate(R.layout.welcome, (ViewGroup) this.activity.findViewById(R.id.welcome));
        agreeCheck = (CheckBox) this.view.findViewById(R.id.welcome_check);
        acceptButton = (Button) this.view.findViewById(R.id.welcome_bt_accept);
        rejectButton = (Button) this.view.findViewById(R.id.welcome_bt_reject);
        // Stays disabled until AgreeCheckListener sees the box checked.
        acceptButton.setEnabled(false);
        agreeCheck.setOnClickListener(new AgreeCheckListener(this));
        acceptButton.setOnClickListener(new AcceptClickListener(this));
        rejectButton.setOnClickListener(new RejectClickListener(this));
    }

    public final void show() {
        // dialog is assigned only here, so show() must run before either button's listener calls
        // dismiss().
        dialog = new AlertDialog.Builder(activity).setTitle(R.string.STR_ID_WELCOME).setView(this.view).show();
    }
}
