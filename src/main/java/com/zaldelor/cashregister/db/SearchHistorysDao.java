/*
 * Reads and writes the single text column of HistoryOpenHelper's table. findAll returns every
 * value oldest first, addOrUpdate appends a value after removing any equal one, and deleteAll
 * empties the table. The order comes from the auto-increment _id, so a value that is added again
 * moves to the end.
 */
package com.zaldelor.cashregister.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zaldelor.cashregister.bean.SearchHistorysBean;

import java.util.ArrayList;

/**
 * Stored records in insertion order; a record is kept once.
 */
public class SearchHistorysDao {

    private final HistoryOpenHelper helper;

    public SearchHistorysDao(Context context) {
        helper = new HistoryOpenHelper(context);
    }

    public ArrayList<SearchHistorysBean> findAll() {
        ArrayList<SearchHistorysBean> list = new ArrayList<>();
        // Sorting by _id gives insertion order because AUTOINCREMENT ids only grow; index 0 below
        // is historyword, the only column projected.
        Cursor cursor = helper.getReadableDatabase().query(HistoryOpenHelper.TABLE,
                new String[]{HistoryOpenHelper.COLUMN_WORD}, null, null, null, null, "_id ASC");
        try {
            while (cursor.moveToNext()) {
                SearchHistorysBean bean = new SearchHistorysBean();
                bean.historyword = cursor.getString(0);
                list.add(bean);
            }
        } finally {
            // Closed in finally so the cursor is released even if reading a row throws.
            cursor.close();
        }
        return list;
    }

    /** Adds the record at the end; an equal record already stored is moved there. */
    public void addOrUpdate(String historyword) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            // The delete and the insert share one transaction, so if either throws, endTransaction
            // runs without setTransactionSuccessful and the delete is rolled back. Example: with
            // rows A(_id 1) and B(2), adding A deletes row 1 and inserts A(3), so findAll returns
            // B, A.
            db.delete(HistoryOpenHelper.TABLE, HistoryOpenHelper.COLUMN_WORD + " = ?", new String[]{historyword});
            ContentValues values = new ContentValues();
            values.put(HistoryOpenHelper.COLUMN_WORD, historyword);
            db.insert(HistoryOpenHelper.TABLE, null, values);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void deleteAll() {
        // Removes every row; SQLite keeps the AUTOINCREMENT counter, so later ids continue above
        // the old ones.
        helper.getWritableDatabase().delete(HistoryOpenHelper.TABLE, null, null);
    }
}
