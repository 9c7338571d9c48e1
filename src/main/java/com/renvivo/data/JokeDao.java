/*
 * Reads a window of jokes from tblJokeInfo. queryJokes(start, end) selects rows whose _ID lies in
 * [start, end] inclusive, returning them in cursor order. Each row becomes a JokeItem with the
 * title passed through DesCipher and the content kept as stored. The bounds are bound as strings,
 * and SQLite applies the INTEGER column's numeric affinity to them, so the comparison is numeric.
 * JokePager calls it from loadPage.
 */
package com.renvivo.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvivo.appBigThink.DesCipher;
import com.renvivo.appBigThink.JokeItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 笑话Dao.
 *
 */
public final class JokeDao {
    /**
     * 笑话Dao的上下文.
     */
    private Context context;
    /**
     * 数据库帮助类对象.
     */
    private AppBigThinkDbHelper helper;

    /**
     * 构造函数.
     *
     * @param c 上下文
     */
    public JokeDao(final Context c) {
        super();
        this.context = c;
        // Each DAO owns its own helper, and JokePager.start creates a new JokeDao on each call.
        this.helper = new AppBigThinkDbHelper(this.context);
    }

    /**
     * 查询笑话.
     *
     * @param start 起始笑话
     * @param end 结束笑话
     * @return 笑话数组列表
     */
    public List queryJokes(final int start, final int end) {
        //声明笑话数组列表
        List ls = new ArrayList();
        //声明参数列表
        String[] params = new String[] {String.valueOf(start), String.valueOf(end)};
        // An exception in key setup, opening or querying is printed and the list built so far is
        // returned, so callers get an empty or partial list rather than an error. A title that
        // fails to decrypt becomes an empty string.
        try {
            //构造DES解密器
            DesCipher des = new DesCipher("DB_KEY_PLACEHOLDER");
            //获取数据库对象
            SQLiteDatabase db = this.helper.getReadableDatabase();
            //查询笑话信息
            Cursor cs = db.rawQuery("select _ID,title,content from tblJokeInfo where _ID>=? And _ID<=?", params);
            //如果有下一条记录
            while (cs.moveToNext()) {
                //构造笑话对象
                JokeItem i = new JokeItem();
                //设置唯一Id
                i.setId(cs.getInt(cs.getColumnIndex("_ID")));
                //设置标题解密
                i.setTitle(des.decrypt(cs.getString(1)));
                //设置内容
                i.setContent(cs.getString(2));
                //将当前笑话放入数组列表
                ls.add(i);
            }
            //关闭游标
            cs.close();
            //关闭数据库
            db.close();
        } catch (Exception e) {
            System.out.println(e); //NOPMD
        }
        return ls;
    }

    /**
     * 关闭数据库帮助类.
     */
    @Override
    protected void finalize() throws Throwable {
        //关闭数据库
        this.helper.close();
        //调用父类finalize
        super.finalize();
    }
}
