/*
 * Steps the shared JokePager back one joke. Inside the loaded list it only lowers pageIndex. At
 * index 1 it reloads an earlier window: in mode 2 while offset is above 1, giving offset 6 to 5;
 * in mode 1 only when pageGroup is 1, resetting it to 0 with offset dropping by 2. Otherwise it
 * shows a first-item toast.
 */
package com.renvivo.appBigThink;

import android.view.View;
import android.widget.Toast;

/**
 * 上一笑话事件监听器.
 *
 *
 */
final class PrevClickListener implements View.OnClickListener {
    /**
     * 上一笑话事件监听器的阅读器.
     */
    private JokePager pager;

    /**
     * 上一笑话事件监听器构造函数.
     *
     * @param jokePager 阅读器
     */
    PrevClickListener(final JokePager jokePager) {
        super();
        // NextClickListener holds the same pager, so both buttons move the same pageIndex, offset
        // and pageGroup.
        this.pager = jokePager;
    }

    /**
     * 点击上一个按钮.
     *
     * @param v View 当前视图参数
     */
    @Override
    public void onClick(final View v) {
        //当前页码大于1
        if (this.pager.pageIndex > 1) {
            //自减当前页码
            this.pager.pageIndex--;
            //显示页码
            this.pager.showPage();
        } else {
            //反之，模式码为2
            if (this.pager.mode == 2) {
                //如果页面偏移大于1
                if (this.pager.offset > 1) {
                    //加载上一页
                    this.pager.loadPage(1);
                } else {
                    //Toast已经是第一条
                    Toast.makeText(this.pager.activity, "已经是第一条.", Toast.LENGTH_SHORT).show();
                }
            }
            //反之，模式为1
            if (this.pager.mode == 1) {
                //如果页码组为1且总序号大于2
                if (this.pager.pageGroup == 1 && this.pager.pageGroup * 2 + this.pager.pageIndex > 2) {
                    //设置此页码组为0
                    this.pager.pageGroup = 0;
                    //加载上一页
                    this.pager.loadPage(1);
                } else {
                    //Toast
                    Toast.makeText(this.pager.activity, "已经是第一条.", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

}
