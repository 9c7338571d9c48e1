/*
 * Main joke screen. onCreate builds the layout and wires the exit, about and two title buttons. It
 * loads settings to decide whether to show the welcome dialog, creates the JokePager, adds an ad
 * view, then calls checkNetwork. Until a check has reported a network, checkNetwork shows a
 * waiting status and runs NetworkCheckTask on a new thread, whose result returns through
 * NetworkHandler. Once networkAvailable is true, it starts the pager in mode 1. The title-button
 * listeners share the mode field, which decides which title button is highlighted.
 */
package com.renvivo.appBigThink;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.renvivo.data.SettingsDao;
import com.renvivo.data.SettingsMap;
import com.baidu.AdType;
import com.baidu.AdView;
import com.baidu.mobstat.StatService;

public class AppBigThinkActivity extends Activity {
    /**
     * Set to this in onCreate; listeners, WelcomeDialog and NetworkCheckTask reach the Context
     * through it.
     */
    Activity activity = null;
    private Button titleButton1 = null;
    private Button titleButton2 = null;
    private Button exitButton = null;
    private Button aboutButton = null;
    private LinearLayout bodyLayout = null;
    private LinearLayout jokeLayout = null;
    private LayoutInflater inflater = null;
    /**
     * The value 3 styles both title buttons as unselected.
     */
    int mode = 1; //1=Random 2=InOrder
    NetworkHandler networkHandler;
    /**
     * Stays false until NetworkHandler stores a check result; once true, checkNetwork starts the
     * pager directly and skips the background check.
     */
    boolean networkAvailable;
    JokePager pager = null;

    final void checkNetwork() {
        if (this.networkAvailable) {
            showJokeMode();
        } else {
            this.mode = 1;
            updateModeButtons();
            this.pager.showStatus(1);
            // The check runs off the UI thread and reports back only through networkHandler.
            NetworkCheckTask task = new NetworkCheckTask(this);
            new Thread(task).start();
        }
    }

    //显示笑话模式
    final void showJokeMode() {
        this.mode = 1;
        updateModeButtons();
        this.pager.start(1);
    }

    //根据模式更新标题按钮的样式
    final void updateModeButtons() {
        // The selected button gets the menubutton background with text colour rgb(67, 87, 96), and
        // the other gets status_normal with white text.
        switch (mode) {
        case 1:
            titleButton1.setBackgroundResource(R.drawable.menubutton);
            titleButton2.setBackgroundResource(R.drawable.status_normal);
            titleButton1.setTextColor(Color.rgb(67, 87, 96));
            titleButton2.setTextColor(Color.rgb(255, 255, 255));
            break;
        case 2:
            titleButton1.setBackgroundResource(R.drawable.status_normal);
            titleButton2.setBackgroundResource(R.drawable.menubutton);
            titleButton1.setTextColor(Color.rgb(255, 255, 255));
            titleButton2.setTextColor(Color.rgb(67, 87, 96));
            break;
        case 3:
            titleButton1.setBackgroundResource(R.drawable.status_normal);
            titleButton2.setBackgroundResource(R.drawable.status_normal);
            titleButton1.setTextColor(Color.rgb(255, 255, 255));
            titleButton2.setTextColor(Color.rgb(255, 255, 255));
            break;
        default:
            break;
        }
    }

    /** Called when the activity is first created. */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        // Created on the UI thread, so the Handler is bound to that thread's looper and its
        // handleMessage may update views.
        this.networkHandler = new NetworkHandler(this);
        // Assigned before the jokeview inflation below, which reaches findViewById through this
        // field.
        this.activity = this;
        bodyLayout = (LinearLayout) findViewById(R.id.bodyLayout);
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        jokeLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.jokeview, (ViewGroup) activity.findViewById(R.id.layoutView));
        // Inflated with attachToRoot false so bodyLayout supplies the layout params, and the child
        // is added explicitly on the next line.
        View child = inflater.inflate(R.layout.jokeview, bodyLayout, false);
        bodyLayout.addView(child);
        exitButton = (Button) findViewById(R.id.mainExit);
        aboutButton = (Button) findViewById(R.id.mainAbout);
        exitButton.setOnClickListener(new ExitClickListener(this));
        aboutButton.setOnClickListener(new AboutClickListener(this));
        titleButton1 = (Button) findViewById(R.id.BTNmainTitle);
        titleButton2 = (Button) findViewById(R.id.BTNmainTitle2);
        titleButton1.setOnClickListener(new RandomClickListener(this));
        titleButton2.setOnClickListener(new InOrderClickListener(this));
        updateModeButtons();
        SettingsDao dao = new SettingsDao(activity);
        SettingsMap map = new SettingsMap();
        dao.loadSettings(map);
        // The table is seeded with Setting1 = 0 and only AcceptClickListener stores 1, so the
        // dialog appears on each launch until it is accepted.
        if (map.getSetting("Setting1").intValue() == 0) {
            new WelcomeDialog(activity, map).show();
        }
        // Must exist before checkNetwork runs, because that method calls pager.showStatus or,
        // through showJokeMode, pager.start.
        this.pager = new JokePager(activity);
        LinearLayout adLayout = (LinearLayout) findViewById(R.id.adLayout);
        if (adLayout != null) {
            adLayout.addView(new AdView(this, AdType.IMAGE));
            adLayout.invalidate();
        }
        checkNetwork();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Kept paired with StatService.onResume in onResume so the statistics service sees each
        // pause and resume.
        super.onPause();
        //统计百度
        StatService.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
    }
}
