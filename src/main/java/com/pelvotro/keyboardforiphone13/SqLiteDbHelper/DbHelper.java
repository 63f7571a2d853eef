package com.pelvotro.keyboardforiphone13.SqLiteDbHelper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DbHelper extends SQLiteOpenHelper {
    @NotNull
    public static final String DATABASE_NAME = "dbSongs.db";
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public DbHelper(@Nullable Context context) {
        // Schema version 1; changing this number makes Android run onUpgrade or onDowngrade on
        // existing installs.
        super(context, DATABASE_NAME, (SQLiteDatabase.CursorFactory) null, 1);
    }

    public void onCreate(@NotNull SQLiteDatabase sQLiteDatabase) {
        Intrinsics.checkNotNullParameter(sQLiteDatabase, "sQLiteDatabase");
        try {
            // Must stay identical to DbStructure.SQL_CREATE_SONG_INFO, because SongHelper reads
            // columns by position in this order.
            sQLiteDatabase.execSQL("CREATE TABLE songs(id INTEGER PRIMARY KEY,name TEXT,category TEXT,favourite TEXT,showName TEXT)");
        } catch (Exception e) {
            Log.e("TAGerror", Intrinsics.stringPlus("onCreate: ", e));
        }
    }

    public void onDowngrade(@NotNull SQLiteDatabase sQLiteDatabase, int oldVersion, int newVersion) {
        Intrinsics.checkNotNullParameter(sQLiteDatabase, "sQLiteDatabase");
        // A downgrade is handled exactly like an upgrade.
        onUpgrade(sQLiteDatabase, oldVersion, newVersion);
    }

    public void onUpgrade(@NotNull SQLiteDatabase sQLiteDatabase, int oldVersion, int newVersion) {
        Intrinsics.checkNotNullParameter(sQLiteDatabase, "sQLiteDatabase");
        // The table is dropped first so that onCreate's CREATE TABLE does not meet an existing
        // table. Every stored row, favourites included, is lost.
        sQLiteDatabase.execSQL(DbStructure.SQL_DELETE_SONG_INFO);
        onCreate(sQLiteDatabase);
    }

    public static final class Companion {
        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
