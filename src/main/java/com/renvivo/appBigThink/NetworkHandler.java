/*
 * Receives NetworkCheckTask's result on the UI thread that created it in onCreate and stores it in
 * networkAvailable. It then starts mode 1 when true or shows the network-error status when false.
 */
package com.renvivo.appBigThink;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

final class NetworkHandler extends Handler {
    private AppBigThinkActivity activity;

    public NetworkHandler(final AppBigThinkActivity a) {
        super();
        this.activity = a;
    }

    @Override public final void handleMessage(final Message msg) {
        super.handleMessage(msg);
        Bundle b = msg.getData();
        boolean status = b.getBoolean("GetNetworkStatus");
        this.activity.networkAvailable = status;
        if (status) {
            this.activity.showJokeMode();
        } else {
            this.activity.pager.showStatus(0);
        }
    }
}
