/*
 * Drives the main screen under Robolectric. Each test starts the app through AppStart.launch,
 * clicks views by id, and checks the texts, toasts and dialogs shown and the settings stored in
 * the database. The helpers read a view's text, click a view, reload one setting from the
 * database, and check a joke page's title, content and counter together.
 */
package com.renvivo.appBigThink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.AdView;
import com.renvivo.data.SettingsDao;
import com.renvivo.data.SettingsMap;

import java.security.Permission;
import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppBigThinkActivityTest {
    private ActivityController<AppBigThinkActivity> controller;
    private AppBigThinkActivity main;

    private void launch() {
        controller = AppStart.launch();
        main = controller.get();
    }

    private String text(final int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private void click(final int id) {
        main.findViewById(id).performClick();
    }

    /**
     * Reads the database through a fresh SettingsMap on each call, so it returns what the screen
     * has saved rather than a cached value.
     */
    private int setting(final String name) {
        SettingsMap settings = new SettingsMap();
        new SettingsDao(main).loadSettings(settings);
        return settings.getSetting(name).intValue();
    }

    /**
     * For a joke with this id, expects the title and content strings built from the id and the
     * given page counter text.
     */
    private void assertPage(final int id, final String counter) {
        assertEquals("笑话" + id, text(R.id.TXTTitle));
        assertEquals("这是第" + id + "篇笑话的内容。", text(R.id.TXTDisplayContent));
        assertEquals(counter, text(R.id.TXTotal));
    }

    @Test
    public void welcomeAcceptIsStoredAndRejectClosesTheScreen() {
        launch();
        // The first start shows the welcome dialog; rejecting it closes the dialog and finishes
        // the screen, and Setting1 stays 0.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.welcome_bt_reject).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(main.isFinishing());
        assertEquals(0, setting("Setting1"));

        // Builds the main screen again directly, without the splash; Setting1 is still 0, so the
        // welcome dialog comes back.
        main = Robolectric.buildActivity(AppBigThinkActivity.class).setup().get();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(dialog.findViewById(R.id.welcome_bt_accept).isEnabled());
        dialog.findViewById(R.id.welcome_check).performClick();
        assertTrue(dialog.findViewById(R.id.welcome_bt_accept).isEnabled());
        dialog.findViewById(R.id.welcome_bt_accept).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, setting("Setting1"));

        // Clearing the recorded dialogs lets the null check below show that a third start, with
        // Setting1 now 1, opens no welcome dialog.
        ShadowAlertDialog.reset();
        Robolectric.buildActivity(AppBigThinkActivity.class).setup();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void withoutNetworkPagingIsOffUntilTheRandomButtonFindsOne() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Kept so the same network can be restored later; setting null makes the app see no
        // connection at launch.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        launch();
        assertEquals(main.getString(R.string.STR_ID_NETWORK_ERROR_TITLE), text(R.id.TXTTitle));
        assertFalse(main.findViewById(R.id.BTNPreview).isEnabled());
        assertFalse(main.findViewById(R.id.BTNNext).isEnabled());

        // Once the network is back, the random button shows the checking title first, then a joke
        // when the worker thread answers.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        click(R.id.BTNmainTitle);
        assertEquals(main.getString(R.string.STR_ID_NetWork), text(R.id.TXTTitle));
        AppStart.waitFor(() -> text(R.id.TXTTitle).startsWith("笑话"));
        assertTrue(main.findViewById(R.id.BTNNext).isEnabled());
    }

    @Test
    public void randomModeShowsTodaysTwoJokesAndToastsAtEitherEnd() {
        launch();
        Calendar today = Calendar.getInstance();
        // The first joke id of the day, e.g. for 5 March: (3*31+5)*2+170+1 = 367. Calendar.MONTH
        // counts from 0, hence the +1.
        int first = ((today.get(Calendar.MONTH) + 1) * 31 + today.get(Calendar.DAY_OF_MONTH)) * 2 + 170 + 1;
        assertPage(first, "1/2  篇");
        // At either end the page stays as it is and only a toast appears.
        click(R.id.BTNPreview);
        assertEquals("已经是第一条.", ShadowToast.getTextOfLatestToast());
        click(R.id.BTNNext);
        assertPage(first + 1, "2/2  篇");
        click(R.id.BTNNext);
        assertEquals("2篇已经结束，谢谢！.", ShadowToast.getTextOfLatestToast());
        assertPage(first + 1, "2/2  篇");
        click(R.id.BTNPreview);
        assertPage(first, "1/2  篇");
    }

    @Test
    public void inOrderModePagesThroughWindowsAndSavesEveryPage() {
        launch();
        // With Setting3 at 0 this shows joke 2 as page 1. In these checks the joke id is one more
        // than the counter, and each move saves the counter into Setting3.
        click(R.id.BTNmainTitle2);
        assertPage(2, "1/500 篇");
        assertEquals(1, setting("Setting3"));
        click(R.id.BTNPreview);
        assertEquals("已经是第一条.", ShadowToast.getTextOfLatestToast());
        // Five forward clicks take the counter from 1 to 6 and the joke from 2 to 7.
        for (int i = 0; i < 5; i++) {
            click(R.id.BTNNext);
        }
        assertPage(7, "6/500 篇");
        assertEquals(6, setting("Setting3"));
        click(R.id.BTNPreview);
        assertPage(6, "5/500 篇");
        assertEquals(5, setting("Setting3"));
    }

    @Test
    public void inOrderModeResumesFromSetting3AndStopsAt500() {
        launch();
        SettingsMap settings = new SettingsMap();
        // Seeds the saved position before the in-order button is clicked, so the mode resumes at
        // counter 499, joke 500.
        settings.putSetting("Setting3", 499);
        new SettingsDao(main).saveSetting(settings, "Setting3");
        click(R.id.BTNmainTitle2);
        assertPage(500, "499/500 篇");
        click(R.id.BTNNext);
        assertPage(501, "500/500 篇");
        click(R.id.BTNNext);
        assertEquals("500篇已经结束，谢谢！.", ShadowToast.getTextOfLatestToast());
        assertPage(501, "500/500 篇");
    }

    @Test
    public void titlesAreDecryptedAndOneThatIsNotShowsEmpty() {
        launch();
        // Opening flag 0 opens the file read-write. The stored titles of jokes 3 and 4 are
        // overwritten with strings that the screen shows as an empty title.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(main.getDatabasePath("appbigthink.db").getPath(), null, 0);
        db.execSQL("update tblJokeInfo set title=? where _ID=?", new Object[] {"zzzz", 3});
        db.execSQL("update tblJokeInfo set title=? where _ID=?", new Object[] {"00112233", 4});
        db.close();
        click(R.id.BTNmainTitle2);
        assertPage(2, "1/500 篇");
        click(R.id.BTNNext);
        // Joke 3's altered title shows empty, while its content, left untouched, still shows.
        assertEquals("", text(R.id.TXTTitle));
        assertEquals("这是第3篇笑话的内容。", text(R.id.TXTDisplayContent));
        click(R.id.BTNNext);
        assertEquals("", text(R.id.TXTTitle));
    }

    @Test
    public void aboutOpensTheDialogAndItsButtonClosesIt() {
        launch();
        click(R.id.mainAbout);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.STR_ID_ABOUT_CONTENT), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // An AlertDialog button click posts the dismissal to the main looper, so the looper is run
        // before checking that the dialog closed.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void exitEndsTheProcess() {
        launch();
        int[] status = {-1};
        // Saved so the finally block can put the JVM's security manager back for later tests.
        SecurityManager before = System.getSecurityManager();
        // Turns System.exit into an exception, so that Surefire's fork goes on.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(final Permission permission) {
            }

            @Override
            public void checkExit(final int code) {
                // Records the exit status and throws instead of letting System.exit stop the JVM.
                status[0] = code;
                throw new SecurityException("exit " + code);
            }
        });
        try {
            click(R.id.mainExit);
            fail("the process went on");
        } catch (SecurityException e) {
            assertEquals(0, status[0]);
        } finally {
            System.setSecurityManager(before);
        }
    }

    @Test
    public void adViewSitsInAdLayoutAndStatisticsSeeResumeAndPause() {
        launch();
        assertTrue(((LinearLayout) main.findViewById(R.id.adLayout)).getChildAt(0) instanceof AdView);
        controller.pause();
        // Collects the messages the statistics stub logs: exactly one resume from the launch, then
        // one pause from controller.pause.
        List<String> calls = ShadowLog.getLogsForTag("StatService").stream().map(log -> log.msg).collect(Collectors.toList());
        assertEquals(List.of("onResume AppBigThinkActivity", "onPause AppBigThinkActivity"), calls);
    }
}
