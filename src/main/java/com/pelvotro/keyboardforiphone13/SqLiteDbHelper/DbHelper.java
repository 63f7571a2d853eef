/*
 * Opens or creates the songs database file at schema version 1 and builds the songs table when the
 * file is first created. Any version change, up or down, drops the table with DbStructure's drop
 * statement and creates it again, so stored rows do not survive a version change.
 */
package com.pelvotro.keyboardforiphone13.SqLiteDbHelper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DbHelper extends SQLiteOpenHelper {
    @NotNull
    public static final String DATABASE_NAME = "dbSongs.db";

    public DbHelper(@Nullable Context context) {
        // Passing null selects the default cursor factory. Raising the version from 1 makes the
        // next open run onUpgrade, which empties the table.
        super(context, DATABASE_NAME, null, 1);
    }

    public void onCreate(@NotNull SQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        // A failed CREATE is only logged here, so opening the database still returns normally.
        try {
            db.execSQL("CREATE TABLE songs(id INTEGER PRIMARY KEY,name TEXT,category TEXT,favourite TEXT,showName TEXT)");
        } catch (Exception e) {
            Log.e("TAGerror", "onCreate: " + e);
        }
    }

    public void onDowngrade(@NotNull SQLiteDatabase db, int oldVersion, int newVersion) {
        Intrinsics.checkNotNullParameter(db, "db");
        // SQLiteOpenHelper's own onDowngrade throws, so routing a downgrade here gives it the same
        // drop-and-rebuild as an upgrade.
        onUpgrade(db, oldVersion, newVersion);
    }

    public void onUpgrade(@NotNull SQLiteDatabase db, int oldVersion, int newVersion) {
        Intrinsics.checkNotNullParameter(db, "db");
        // IF EXISTS in the drop statement lets this run even when the table was never created.
        db.execSQL(DbStructure.SQL_DELETE_SONG_INFO);
        onCreate(db);
    }
}
