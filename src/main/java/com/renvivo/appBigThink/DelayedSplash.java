/*
 * Runs on a background thread for an already configured install: it constructs Warmup, waits two
 * seconds, then opens the main screen. An interrupt cuts the wait short and still opens it.
 */
package com.renvivo.appBigThink;

final class DelayedSplash implements Runnable {
    private LoadingSystem loadingSystem;

    DelayedSplash(final LoadingSystem loadingSystem) {
        super();
        this.loadingSystem = loadingSystem;
    }

    @Override
    public final void run() {
        new Warmup();
        try {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        this.loadingSystem.openMainScreen();
    }
}
