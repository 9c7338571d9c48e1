package com.renvivo.appBigThink;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as Android does, under Robolectric (`mvn -q test -Dtest=AppStart`): the launcher
 * activity, then the main screen from the splash's own intent. Not a test; the tests start the
 * app through it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        AppBigThinkActivity main = launch().get();
        for (int id : new int[] {R.id.TXTTitle, R.id.TXTDisplayContent, R.id.TXTotal}) {
            System.out.println(((TextView) main.findViewById(id)).getText());
        }
    }

    /** Runs the splash until it starts the main screen, then that screen until the network check has answered. */
    static ActivityController<AppBigThinkActivity> launch() {
        LoadingSystem splash = Robolectric.buildActivity(LoadingSystem.class).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent intent = shadowOf(splash).getNextStartedActivity();
        ActivityController<AppBigThinkActivity> main = Robolectric.buildActivity(AppBigThinkActivity.class, intent).setup();
        String waiting = main.get().getString(R.string.STR_ID_NetWork);
        waitFor(() -> !waiting.equals(((TextView) main.get().findViewById(R.id.TXTTitle)).getText().toString()));
        return main;
    }

    /** Lets worker threads run and the main looper handle what they post, until done. */
    static void waitFor(final BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper();
        }
        if (!done.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
