package com.pelvotro.keyboardforiphone13.SqLiteDbHelper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import e.e.a.a_2;
import e.e.a.b_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DbHelper extends SQLiteOpenHelper {
    @NotNull
    public static final String DATABASE_NAME = "dbSongs.db";
    @NotNull
    public static final Companion Companion = new Companion((a_2) null);

    public DbHelper(@Nullable Context context) {
        // Schema version 1; changing this number makes Android run onUpgrade or onDowngrade on
        // existing installs.
        super(context, DATABASE_NAME, (SQLiteDatabase.CursorFactory) null, 1);
    }

    public void onCreate(@NotNull SQLiteDatabase sQLiteDatabase) {
        b_2.d(sQLiteDatabase, "sQLiteDatabase");
        try {
            // Must stay identical to DbStructure.SQL_CREATE_SONG_INFO, because SongHelper reads
            // columns by position in this order.
            sQLiteDatabase.execSQL("CREATE TABLE songs(id INTEGER PRIMARY KEY,name TEXT,category TEXT,favourite TEXT,showName TEXT)");
        } catch (Exception e) {
            Log.e("TAGerror", b_2.f("onCreate: ", e));
        }
    }

    public void onDowngrade(@NotNull SQLiteDatabase sQLiteDatabase, int oldVersion, int newVersion) {
        b_2.d(sQLiteDatabase, "sQLiteDatabase");
        // A downgrade is handled exactly like an upgrade.
        onUpgrade(sQLiteDatabase, oldVersion, newVersion);
    }

    public void onUpgrade(@NotNull SQLiteDatabase sQLiteDatabase, int oldVersion, int newVersion) {
        b_2.d(sQLiteDatabase, "sQLiteDatabase");
        // The table is dropped first so that onCreate's CREATE TABLE does not meet an existing
        // table. Every stored row, favourites included, is lost.
        sQLiteDatabase.execSQL(DbStructure.SQL_DELETE_SONG_INFO);
        onCreate(sQLiteDatabase);
    }

    public static final class Companion {
        public /* synthetic */ Companion(a_2 marker) {
            this();
        }

        private Companion() {
        }
    }
}
