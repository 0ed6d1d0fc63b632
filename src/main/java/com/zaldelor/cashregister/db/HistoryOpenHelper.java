/*
 * Opens cash_register.db at schema version 1 and creates one table with an auto-increment _id and
 * a single text column. SearchHistorysDao uses the table and column names defined here.
 */
package com.zaldelor.cashregister.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The local database: one table of stored records (activation data and the "first" marker).
 */
public class HistoryOpenHelper extends SQLiteOpenHelper {

    static final String TABLE = "search_history";
    static final String COLUMN_WORD = "historyword";

    public HistoryOpenHelper(Context context) {
        super(context, "cash_register.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created, so an existing install keeps the
        // table it was created with even if this statement changes.
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + COLUMN_WORD + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
