/*
 * Copies the database bundled as raw resource appbigthink into the app's database directory,
 * overwriting any existing file. It then stores true under "config" so LoadingSystem skips the
 * copy on later starts, and opens the main screen. An I/O failure finishes the loading activity
 * instead.
 */
package com.renvivo.appBigThink;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

final class LoadDbTask implements Runnable {
    private LoadingSystem loadingSystem;

    LoadDbTask(final LoadingSystem loadingSystem) {
        super();
        this.loadingSystem = loadingSystem;
    }

    @Override
    public final void run() {
        SharedPreferences preferences = this.loadingSystem.getSharedPreferences("com.renvivo.appBigThink", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = preferences.edit();
        File appPath = this.loadingSystem.getDatabasePath("appbigthink.db").getParentFile();
        // mkdir creates only the last directory level, which is enough when the parent of the
        // database directory already exists.
        if (!appPath.exists()) {
            appPath.mkdir();
        }
        // Same file name that AppBigThinkDbHelper opens, so the helper reads this copy.
        File appDb = new File(appPath, "appbigthink.db");
        try {
            if (!appDb.exists()) {
                appDb.createNewFile();
            }
            try (InputStream in = this.loadingSystem.getApplicationContext().getResources().openRawResource(R.raw.appbigthink);
                    FileOutputStream out = new FileOutputStream(appDb)) {
                byte[] buffer = new byte[8192];
                // A read may return fewer bytes than the buffer, so only n are written; with full
                // reads a 20000-byte resource is written as 8192, 8192, then 3616.
                for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                    out.write(buffer, 0, n);
                }
            }
            // Committed only after both streams close, so a copy that stops part way is redone on
            // the next start.
            ed.putBoolean("config", true);
            ed.commit();
            this.loadingSystem.configured = true;
            this.loadingSystem.openMainScreen();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ed.putBoolean("config", false);
            this.loadingSystem.finish();
        } catch (IOException e) {
            e.printStackTrace();
            ed.putBoolean("config", false);
            this.loadingSystem.finish();
        }
    }
}
