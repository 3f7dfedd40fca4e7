/*
 * Keeps a search history of distinct names in a local SQLite table and returns matches newest
 * first. getInstance must run before any query, insert or delete, because it opens the database
 * that every other method uses. destoryDB closes it again.
 */
package com.example.hp.cloudbying.utils.hostory;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史记录，存在本地SQLite的records表里
 */
public class RemmenberHoastory {
    private static final String DB_NAME = "hostory.db";
    private static final String TABLE = "records";
    private SQLiteOpenHelper helper;
    private SQLiteDatabase db;

    //打开数据库
    public RemmenberHoastory getInstance(Context context) {
        // The database is at version 1 with an empty onUpgrade, and onCreate runs only when the
        // hostory.db file does not exist yet.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("create table " + TABLE + "(id integer primary key autoincrement, name varchar(200))");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        db = helper.getWritableDatabase();
        // Returns this so a caller can chain getInstance(context).queryData(...).
        return this;
    }

    //模糊查询，最新的在前
    public List<String> queryData(String tempName) {
        List<String> list = new ArrayList<>();
        // The term is wrapped in % on both sides, so an empty term matches every row. Ordering by
        // the autoincrement id descending puts the latest insert first.
        Cursor cursor = db.rawQuery("select name from " + TABLE + " where name like ? order by id desc",
                new String[]{"%" + tempName + "%"});
        while (cursor.moveToNext()) {
            list.add(cursor.getString(0));
        }
        cursor.close();
        return list;
    }

    //插入一条记录，已有的不重复插入
    public void insertData(String tempName) {
        // This is an exact-match lookup. A name already stored keeps its old id, so repeating a
        // search does not move it to the front of queryData's list.
        Cursor cursor = db.rawQuery("select id from " + TABLE + " where name = ?", new String[]{tempName});
        boolean hasData = cursor.moveToNext();
        cursor.close();
        if (!hasData) {
            ContentValues values = new ContentValues();
            values.put("name", tempName);
            db.insert(TABLE, null, values);
        }
    }

    //清空历史记录
    public void deleteData() {
        db.delete(TABLE, null, null);
    }

    //关闭数据库
    public void destoryDB() {
        if (helper != null) {
            helper.close();
        }
    }
}
