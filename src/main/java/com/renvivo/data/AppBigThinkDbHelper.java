/*
 * Opens appbigthink.db at schema version 1 through SQLiteOpenHelper. onCreate builds the settings
 * table tblSetinfo of name/value rows and the joke table tblJokeInfo, then seeds seven named
 * settings. onUpgrade drops both tables and reruns onCreate. SettingsDao and JokeDao each
 * construct their own helper and open the database through it.
 */
package com.renvivo.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 数据库帮助类.
 *
 */
public final class AppBigThinkDbHelper extends SQLiteOpenHelper {
    /**
     * 声明表创建状态.
     */
    static final String TABLES_CREATED = "CreateAllTable: ";
    /**
     * 声明表信息初始化状态.
     */
    static final String TABLES_INITIALIZED = "iniAllTableInfo: ";

    /**
     * 构造函数.
     *
     * @param ctx 上下文
     */
    public AppBigThinkDbHelper(final Context ctx) {
        // The same file name that LoadDbTask copies into the database directory. A higher version
        // number runs onUpgrade, which recreates tblJokeInfo with no rows.
        super(ctx, "appbigthink.db", null, 1);
    }

    /**
     * 创建表.
     *
     * @param db 数据库对象
     */
    @Override
    public void onCreate(final SQLiteDatabase db) {

        //建表1
        String create_tbl = "CREATE TABLE tblSetinfo(_ID INTEGER PRIMARY KEY AUTOINCREMENT,SetName varchar(20),SetValue integer)";
        db.execSQL(create_tbl);
        //建表2
        String create_tbl2 = "CREATE TABLE tblJokeInfo(_ID INTEGER PRIMARY KEY AUTOINCREMENT,title text,content text)";
        System.out.println(TABLES_CREATED + create_tbl2);
        db.execSQL(create_tbl2);
        System.out.println(TABLES_INITIALIZED);
        //初始化表信息1
        db.execSQL("Insert Into tblSetinfo(SetName,SetValue) values(?,?)", new Object[] {"Setting1", 0});
        db.execSQL("Insert Into tblSetinfo(SetName,SetValue) values(?,?)", new Object[] {"Setting2", 12});
        // Setting3 holds the in-order reading position; JokePager treats 0 as position 1.
        db.execSQL("Insert Into tblSetinfo(SetName,SetValue) values(?,?)", new Object[] {"Setting3", 0});
        db.execSQL("Insert Into tblSetinfo(SetName,SetValue) values(?,?)", new Object[] {"Setting4", 0});
        db.execSQL("Insert Into tblSetinfo(SetName,SetValue) values(?,?)", new Object[] {"Setting5", 0});
        db.execSQL("Insert Into tblSetinfo(SetName,SetValue) values(?,?)", new Object[] {"Setting6", 0});
        db.execSQL("Insert Into tblSetinfo(SetName,SetValue) values(?,?)", new Object[] {"Setting7", 0});
    }

    /**
     * 数据库升级.
     *
     * @param db 数据库对象
     * @param oldVersion 旧版本号
     * @param newVersion 新版本号
     */
    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {

        //Drop表1
        db.execSQL("DROP TABLE IF EXISTS tblSetinfo");
        //Drop表2
        db.execSQL("DROP TABLE IF EXISTS tblJokeInfo");
        //重新创建表
        onCreate(db);
    }
}
