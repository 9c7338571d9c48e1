// Stand-in for the statistics SDK's StatService (the served one fails the JVM's verifier under
// Robolectric, and its remote service can't be had here): it only logs each call.
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public final class StatService {
    private static final String TAG = "StatService";

    public static void onResume(final Context context) {
        Log.i(TAG, "onResume " + context.getClass().getSimpleName());
    }

    public static void onPause(final Context context) {
        Log.i(TAG, "onPause " + context.getClass().getSimpleName());
    }
}
