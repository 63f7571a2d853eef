/*
 * Holds the SQL text and the table and column names for the songs table. DbHelper uses the drop
 * statement, and SongHelper uses the column names in its queries and writes. The create text is
 * repeated word for word in DbHelper.onCreate, so a schema change must be made in both places.
 */
package com.pelvotro.keyboardforiphone13.SqLiteDbHelper;

import android.provider.BaseColumns;

import org.jetbrains.annotations.NotNull;

public final class DbStructure {
    @NotNull
    public static final String SQL_CREATE_SONG_INFO = "CREATE TABLE songs(id INTEGER PRIMARY KEY,name TEXT,category TEXT,favourite TEXT,showName TEXT)";
    @NotNull
    public static final String SQL_DELETE_SONG_INFO = "DROP TABLE IF EXISTS songs";
    @NotNull
    public static final DbStructure INSTANCE = new DbStructure();

    /**
     * The table's key column is named id, so the _ID name inherited from BaseColumns does not
     * match any column in songs.
     */
    public static final class SongInfo implements BaseColumns {
        @NotNull
        public static final String COLUMN_IS_FAV = "favourite";
        @NotNull
        public static final String COLUMN_SONG_CATEGORY = "category";
        @NotNull
        public static final String COLUMN_SONG_NAME = "name";
        @NotNull
        public static final String COLUMN_SONG_SHOW_NAME = "showName";
        @NotNull
        public static final SongInfo INSTANCE = new SongInfo();
        @NotNull
        public static final String TABLE_SONGS = "songs";

        private SongInfo() {
        }
    }

    private DbStructure() {
    }
}
