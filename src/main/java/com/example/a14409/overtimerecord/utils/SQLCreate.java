/*
 * Wraps one SQLite database opened in the constructor. The SQL passed there runs only when the
 * file is first created at version 1, and the query and delete methods then use that open handle.
 */
package com.example.a14409.overtimerecord.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

public class SQLCreate {
    private SQLiteOpenHelper helper;
    private SQLiteDatabase db;
    private String name;


    public SQLCreate(Context context, String name, final String sql) {
        this.name = name;
        helper = new SQLiteOpenHelper(context, name, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL(sql);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // Opening here triggers onCreate on first use. onUpgrade does nothing, and the version is
        // fixed at 1.
        db =helper.getReadableDatabase();
    }

    public SQLiteDatabase Insert() {
        if (db != null) {
            return db;
        }
        return null;

    }

    /**
     * name is used both as the file name and as the table name. Only the value is bound; key is
     * pasted into the SQL text.
     */
    public void delete(String key, String value) {
        helper.getReadableDatabase().execSQL("delete from " + name + " where " + key +"=?",
                new Object[]{value});
    }


/**
 * An empty or null param returns every row; otherwise it returns the rows where that column equals
 * a. The caller owns the cursor and must close it.
 */
public Cursor Cookselect(String tablename,String param,String a){
         Cursor cursor = null;
         if(TextUtils.isEmpty(param)){
         String sql="select * from "+tablename;
             cursor = db.rawQuery(sql, null);
         }else{
             String sql="select * from "+tablename+" where "+param+"=?";
             cursor = db.rawQuery(sql, new String[]{a});
         }

                 return  cursor;
             }

             public void DeleteCook(String db1,String key,String TravelID){
             String sql="delete from "+db1+" where "+key+"=?";
             db.execSQL(sql,new String[]{TravelID});
             }
        }
