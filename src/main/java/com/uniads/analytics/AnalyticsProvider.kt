package com.uniads.analytics

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.net.Uri
import android.os.Bundle
import app.fenrivex.ResultRow

/**
 * The ad events FenriVex records, at authority "<package>.uniads_analytics": each insert adds a
 * row to table adsRecord(uuid, adsType, price, event, adsProvider, timeStamp) and notifies
 * observers of the authority; call("query_raw", sql, {selection_args}) runs a query and answers
 * its rows as ResultRow under "rows". A provider so that every process of the app counts the same
 * records.
 */
class AnalyticsProvider : ContentProvider() {
    private lateinit var helper: SQLiteOpenHelper

    override fun onCreate(): Boolean {
        helper = object : SQLiteOpenHelper(context, "uniads_analytics.db", null, 1) {
            override fun onCreate(db: SQLiteDatabase) {
                db.execSQL(
                    "CREATE TABLE adsRecord (_id INTEGER PRIMARY KEY AUTOINCREMENT, uuid TEXT, adsType INTEGER, " +
                        "price INTEGER, event INTEGER, adsProvider INTEGER, timeStamp INTEGER)"
                )
            }

            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
        }
        return true
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        val id = helper.writableDatabase.insert("adsRecord", null, values)
        if (id < 0) return null
        context!!.contentResolver.notifyChange(uri, null)
        return ContentUris.withAppendedId(uri, id)
    }

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        if (method != "query_raw" || arg == null) return super.call(method, arg, extras)
        val rows = ArrayList<ResultRow>()
        helper.readableDatabase.rawQuery(arg, extras?.getStringArray("selection_args")).use { cursor ->
            while (cursor.moveToNext()) rows.add(ResultRow.of(cursor))
        }
        return Bundle().apply { putParcelableArray("rows", rows.toTypedArray()) }
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? =
        helper.readableDatabase.query("adsRecord", projection, selection, selectionArgs, null, null, sortOrder)

    override fun getType(uri: Uri): String? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int =
        helper.writableDatabase.delete("adsRecord", selection, selectionArgs)

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int =
        helper.writableDatabase.update("adsRecord", values, selection, selectionArgs)
}
