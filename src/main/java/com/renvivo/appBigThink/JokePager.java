/*
 * Pages through jokes from the database for the main screen. start(mode) binds views, wires the
 * Prev and Next listeners, loads settings and calls loadPage(0). loadPage picks an ID window
 * [offset, offset+pageSize], queries it through JokeDao and resets pageIndex to 1. showPage
 * renders jokes.get(pageIndex) and the counter. The listeners change pageIndex, offset and
 * pageGroup directly, then call showPage or loadPage. showStatus replaces the content with a
 * status message and disables both buttons.
 */
package com.renvivo.appBigThink;

import android.app.Activity;
import android.content.Context;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renvivo.data.JokeDao;
import com.renvivo.data.SettingsDao;
import com.renvivo.data.SettingsMap;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class JokePager {
    int mode; //1=随机 2=顺序
    /**
     * Used directly as the list index; loadPage sets it to 1 and PrevClickListener never lowers it
     * below 1.
     */
    int pageIndex;
    /**
     * Set to 1 by NextClickListener and 0 by PrevClickListener; start() leaves it as it was, so a
     * value set in one mode carries into the other.
     */
    int pageGroup = 0;
    Activity activity = null;
    private Button previousButton = null;
    private Button nextButton = null;
    private TextView titleView = null;
    private TextView contentView = null;
    private TextView counterView = null;
    private ScrollView scrollView = null;
    /**
     * Holds the previous window length until loadPage resets it, so loadPage(2) advances offset by
     * the old value.
     */
    int pageSize = 0;
    int offset = 0;
    @SuppressWarnings("unused")
    private int endIndex = 0;
    private boolean loaded = false;
    private JokeDao jokeDao = null;
    private List jokes = null;
    private SettingsDao settingsDao = null;
    private SettingsMap settings = null;

    public JokePager(final Context context) {
        super();
        this.activity = (Activity) context;
    }

    final void showPage() {
        if (this.mode == 2) {
            // Saves offset+pageIndex-1 so loadPage(0) in mode 2 resumes there; offset 6 with
            // pageIndex 3 saves 8.
            this.settings.putSetting("Setting3", Integer.valueOf(this.offset + this.pageIndex - 1));
            this.settingsDao.saveSetting(this.settings, "Setting3");
        }
        this.scrollView.scrollTo(0, 0);
        this.titleView.setText(((JokeItem) this.jokes.get(this.pageIndex)).getTitle());
        this.contentView.setText(((JokeItem) this.jokes.get(this.pageIndex)).getContent());
        if (this.mode == 2) {
            this.counterView.setText((this.offset + this.pageIndex - 1) + "/500 篇");
        }
        if (this.mode == 1) {
            // With pageGroup 0 the two mode-1 pages read 1/2 and 2/2.
            this.counterView.setText((this.pageGroup * 2 + this.pageIndex) + "/2  篇");
        }
    }

    private void bindViews() {
        this.previousButton = (Button) this.activity.findViewById(R.id.BTNPreview);
        this.nextButton = (Button) this.activity.findViewById(R.id.BTNNext);
        this.previousButton = (Button) this.activity.findViewById(R.id.BTNPreview);
        this.nextButton = (Button) this.activity.findViewById(R.id.BTNNext);
        this.titleView = (TextView) this.activity.findViewById(R.id.TXTTitle);
        this.contentView = (TextView) this.activity.findViewById(R.id.TXTDisplayContent);
        this.counterView = (TextView) this.activity.findViewById(R.id.TXTotal);
        this.scrollView = (ScrollView) this.activity.findViewById(R.id.ScroolViewContent);
    }

    // direction: 0=初始化 1=上一页 2=下一页
    final void loadPage(final int direction) {
        if (this.mode == 2) {
            if (direction == 0) {
                this.offset = this.settings.getSetting("Setting3").intValue();
                // A stored 0, the table's seeded value, starts the sequence at 1.
                if (this.offset == 0) {
                    this.offset = 1;
                }
            }
            if (direction == 1) {
                this.offset--;
            }
            if (direction == 2) {
                this.offset += this.pageSize;
            }
            this.pageSize = 5;
        } else {
            if (direction == 0) {
                // Seeds the daily window from the date, with getMonth being zero-based: on March
                // 5, 3*31+5 = 98, doubled plus 170 gives offset 366.
                Calendar cld = Calendar.getInstance();
                Date d = cld.getTime();
                int m = d.getMonth() + 1;
                this.offset = m * 31 + d.getDate();
                this.offset = this.offset * 2 + 170;
            }
            if (direction == 1) {
                this.offset -= 2;
            }
            if (direction == 2) {
                this.offset += this.pageSize;
            }
            this.pageSize = 2;
        }
        this.endIndex = this.offset + this.pageSize;
        // Both ends are inclusive, so pageSize 5 can return six rows, indices 0 to 5; offset 366
        // with pageSize 2 asks for IDs 366 to 368.
        this.jokes = this.jokeDao.queryJokes(this.offset, this.offset + this.pageSize);
        this.pageIndex = 1;
        showPage();
    }

    public final void start(final int m) {
        bindViews();
        this.previousButton.setEnabled(true);
        this.nextButton.setEnabled(true);
        this.mode = m;
        this.previousButton.setOnClickListener(new PrevClickListener(this));
        this.nextButton.setOnClickListener(new NextClickListener(this));
        // Each start, one per mode switch, creates fresh listeners, DAO, list and settings map on
        // this same pager.
        this.jokeDao = new JokeDao(this.activity);
        this.jokes = new ArrayList();
        this.settingsDao = new SettingsDao(this.activity);
        this.settings = new SettingsMap();
        // Reloaded so loadPage(0) sees the Setting3 value that earlier showPage calls saved.
        this.settingsDao.loadSettings(this.settings);
        loadPage(0);
    }

    public final void showStatus(final int statusCode) {
        bindViews();
        this.previousButton.setEnabled(false);
        this.nextButton.setEnabled(false);
        this.counterView.setText("");
        // Code 0 shows the network-error texts; any other value shows the waiting title with empty
        // content.
        if (statusCode == 0) {
            this.titleView.setText(R.string.STR_ID_NETWORK_ERROR_TITLE);
            this.contentView.setText(R.string.STR_ID_NETWORK_ERROR_CONTENT);
        } else {
            this.titleView.setText(R.string.STR_ID_NetWork);
            this.contentView.setText("");
        }
    }
}
