/*
 * Reads and writes the name/value rows of tblSetinfo through a SettingsMap. loadSettings copies
 * every row into the map keyed by SetName, and a later row with the same name overwrites an
 * earlier one. saveSetting writes the map's current value for one name back with an UPDATE, which
 * changes no row when the name is absent. Each call opens and closes the database itself, so a
 * value must be put in the map before it is saved.
 */
package com.renvivo.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置字典Dao.
 *
 */
public final class SettingsDao {
    /**
     * 声明数据库帮助类对象.
     */
    private AppBigThinkDbHelper helper;
    /**
     * 声明Dao设置的上下文.
     */
    private Context context;

    /**
     * 构造函数，初始化上下文.
     *
     * @param ctx 传入的上下文
     */
    public SettingsDao(final Context ctx) {
        super();
        // Callers such as AcceptClickListener and JokePager create a new SettingsDao, with its own
        // helper, rather than sharing one.
        this.context = ctx;
        //初始化
        this.helper = new AppBigThinkDbHelper(this.context);
    }

    /**
     * 加载设置.
     *
     * @param map 传入settingsMap对象
     */
    public void loadSettings(final SettingsMap map) {
        //声明数组列表
        List ls = new ArrayList();
        //获取数据库对象
        SQLiteDatabase db = this.helper.getReadableDatabase();
        //创建游标
        Cursor cs = db.rawQuery("select _ID,SetName,SetValue from tblSetinfo", null);
        //如果有下条数据
        while (cs.moveToNext()) {
            //获取当前设置名称
            String settingName = cs.getString(1);
            //获取当前设置的值
            Integer value = cs.getInt(cs.getColumnIndex("SetValue"));
            //将值放入map对象
            map.putSetting(settingName, value);
        }
        //关闭游标
        cs.close();
        //关闭数据库
        db.close();
    }

    /**
     * 保存设置到数据库.
     *
     * @param map 传入的设置map
     * @param setName 传入的设置名称
     */
    public void saveSetting(final SettingsMap map, final String setName) {
        //获取数据库操作对象
        SQLiteDatabase db = this.helper.getWritableDatabase();
        //更新设置
        db.execSQL("update tblSetinfo set SetValue=? where SetName=?", new Object[] {map.getSetting(setName), setName});
        //关闭数据库
        db.close();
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
