/*
 * Runs on a background thread from checkNetwork. It asks ConnectivityManager for the active
 * network and sends the result to the activity's NetworkHandler in a Message Bundle under
 * "GetNetworkStatus", which must match the key the handler reads.
 */
package com.renvivo.appBigThink;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Message;

final class NetworkCheckTask implements Runnable {
    private AppBigThinkActivity activity;

    NetworkCheckTask(final AppBigThinkActivity a) {
        super();
        this.activity = a;
    }

    @Override
    public final void run() {
        ConnectivityManager m = (ConnectivityManager) this.activity.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = m.getActiveNetworkInfo();
        boolean available;
        // No active network returns null, which counts as unavailable.
        if (ni != null && ni.isAvailable()) {
            available = true;
        } else {
            available = false;
        }
        Message msg = new Message();
        Bundle b = new Bundle();
        b.putBoolean("GetNetworkStatus", available);
        msg.setData(b);
        this.activity.networkHandler.sendMessage(msg);
    }
}
