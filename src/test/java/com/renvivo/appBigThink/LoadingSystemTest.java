/*
 * Checks the splash screen's database copy on first start under Robolectric. A first launch must
 * set the config preference and reach a joke. A later launch must wait without copying again. A
 * failed copy must finish the splash without starting the main screen.
 */
package com.renvivo.appBigThink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.TextView;

import com.renvivo.data.SettingsDao;
import com.renvivo.data.SettingsMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoadingSystemTest {
    @Test
    public void firstStartCopiesTheDatabaseAndLaterStartsOnlyWait() {
        AppBigThinkActivity main = AppStart.launch().get();
        // The config flag in these shared preferences marks that the copy succeeded.
        assertTrue(main.getSharedPreferences("com.renvivo.appBigThink", Context.MODE_PRIVATE).getBoolean("config", false));
        assertTrue(((TextView) main.findViewById(R.id.TXTTitle)).getText().toString().startsWith("笑话"));
        // A copy on the later start would put Setting1 back to 0.
        SettingsMap settings = new SettingsMap();
        settings.putSetting("Setting1", 1);
        new SettingsDao(main).saveSetting(settings, "Setting1");
        long started = System.currentTimeMillis();
        AppStart.launch();
        // The later start still waits at least 2000 ms before it hands over.
        assertTrue(System.currentTimeMillis() - started >= 2000);
        // Reloading into the same map overwrites the value put there earlier, so the check reads
        // what the database holds.
        new SettingsDao(main).loadSettings(settings);
        assertEquals(1, settings.getSetting("Setting1").intValue());
    }

    @Test
    public void aFailedCopyClosesTheSplash() {
        // A folder where the database file belongs makes the copy fail.
        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("appbigthink.db").mkdirs());
        LoadingSystem splash = Robolectric.buildActivity(LoadingSystem.class).setup().get();
        // Waits for the splash to finish itself; it starts no activity and leaves the flag unset.
        AppStart.waitFor(splash::isFinishing);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.getSharedPreferences("com.renvivo.appBigThink", Context.MODE_PRIVATE).getBoolean("config", false));
    }
}
