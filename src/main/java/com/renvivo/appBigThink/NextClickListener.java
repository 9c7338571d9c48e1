/*
 * Moves the shared JokePager forward one joke, refusing with a toast at position 500 in mode 2 or
 * from the second joke in mode 1.
 */
package com.renvivo.appBigThink;

import android.view.View;
import android.widget.Toast;

final class NextClickListener implements View.OnClickListener {
    private JokePager pager;

    NextClickListener(final JokePager pager) {
        super();
        this.pager = pager;
    }

    @Override
    public final void onClick(final View v) {
        if (this.pager.mode == 2 && this.pager.offset + this.pager.pageIndex - 1 >= 500) {
            Toast.makeText(this.pager.activity, "500篇已经结束，谢谢！.", Toast.LENGTH_SHORT).show();
        } else {
            if (this.pager.mode == 1 && this.pager.pageGroup * 2 + this.pager.pageIndex >= 2) {
                Toast.makeText(this.pager.activity, "2篇已经结束，谢谢！.", Toast.LENGTH_SHORT).show();
            } else {
                // Inside the loaded list only pageIndex moves; at the last index a new window
                // loads, so mode 2, offset 1, pageIndex 5 reloads at offset 6.
                if (this.pager.pageIndex < this.pager.pageSize) {
                    this.pager.pageIndex++;
                    this.pager.showPage();
                } else {
                    this.pager.pageGroup = 1;
                    this.pager.loadPage(2);
                }
            }
        }
    }
}
