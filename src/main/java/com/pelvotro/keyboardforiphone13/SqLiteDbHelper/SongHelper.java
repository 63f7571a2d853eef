/*
 * Gives the rest of the app read and write access to the songs table through one shared DbHelper.
 * Each method gets a database from that helper, runs one query or write filtered on name,
 * showName, category or favourite, and turns the rows into strings, Songs objects or Item entries.
 * Most methods close the database before they return, so the next call opens it again. The
 * projection fixes the column order as id, name, category, favourite, showName, and the cursor
 * readers use those positions. insertSongs fills the table with its starting rows, and favourite
 * is stored as the text "1" or "0".
 */
package com.pelvotro.keyboardforiphone13.SqLiteDbHelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelvotro.keyboardforiphone13.YAdapter.Item;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SongHelper {
    @NotNull
    private Context context;
    @NotNull
    private DbHelper mDbHelper;
    @NotNull
    private String[] projection;

    public SongHelper(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // Every query reads columns by position from this array: 0 id, 1 name, 2 category, 3
        // favourite, 4 showName. Reordering it changes what cursorToName, cursorToshowName and the
        // getString(1/3/4) calls return.
        this.projection = new String[]{"id", "name", "category", DbStructure.SongInfo.COLUMN_IS_FAV, DbStructure.SongInfo.COLUMN_SONG_SHOW_NAME};
        // The helper does not open a database here. SQLiteOpenHelper opens the file on the first
        // getReadableDatabase or getWritableDatabase call.
        this.mDbHelper = new DbHelper(this.context);
    }

    /**
     * Sets favourite to "1" on every row with this showName. If no row matches, nothing
     * changes.
     */
    public final void addFavourites(@NotNull String showName) {
        Intrinsics.checkNotNullParameter(showName, "showName");
        SQLiteDatabase writableDatabase = this.mDbHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(DbStructure.SongInfo.COLUMN_IS_FAV, "1");
        // The row is matched by show name, not file name. The value goes in as a bound argument,
        // so quotes inside showName cannot change the SQL.
        writableDatabase.update(DbStructure.SongInfo.TABLE_SONGS, contentValues, "showName = ?", new String[]{showName});
        writableDatabase.close();
    }

    @NotNull
    public final Songs cursorToGetterSetter(@NotNull Cursor cursor) {
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        // Reads positions 0 to 3 only, so the returned Songs has a null show name. The integer id
        // comes back as text, so id 3 becomes "3".
        Songs songs = new Songs();
        songs.setID(cursor.getString(0));
        songs.setName(cursor.getString(1));
        songs.setCategory(cursor.getString(2));
        songs.setFavourite(cursor.getString(3));
        return songs;
    }

    @NotNull
    public final String cursorToName(@NotNull Cursor cursor) {
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        String string = cursor.getString(1);
        // Throws a NullPointerException when the row's name column is SQL NULL, instead of
        // returning null.
        Intrinsics.checkNotNullExpressionValue(string, "cursor.getString(1)");
        return string;
    }

    @NotNull
    public final String cursorToshowName(@NotNull Cursor cursor) {
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        // Same null check as cursorToName, here on the showName column at position 4.
        String string = cursor.getString(4);
        Intrinsics.checkNotNullExpressionValue(string, "cursor.getString(4)");
        return string;
    }

    public final int deleteAllSongs() {
        // A null where clause deletes every row, and the return value is the number of rows
        // deleted, which is 0 on an empty table.
        return this.mDbHelper.getWritableDatabase().delete(DbStructure.SongInfo.TABLE_SONGS, null, null);
    }

    @NotNull
    public final List<Songs> getAllSongs() {
        ArrayList<Songs> arrayList = new ArrayList<>();
        SQLiteDatabase writableDatabase = this.mDbHelper.getWritableDatabase();
        // SELECT * returns the columns in table order, which matches the projection, so
        // cursorToGetterSetter's fixed positions also hold for this cursor.
        Cursor rawQuery = writableDatabase.rawQuery("SELECT  * FROM songs", null);
        // moveToFirst is false when the result has no rows, so an empty table gives an empty list.
        if (rawQuery.moveToFirst()) {
            do {
                arrayList.add(cursorToGetterSetter(rawQuery));
            } while (rawQuery.moveToNext());
        }
        rawQuery.close();
        writableDatabase.close();
        return arrayList;
    }

    @NotNull
    public final Context getContext() {
        return this.context;
    }

    @Nullable
    public final String getFavByName(@NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        SQLiteDatabase readableDatabase = this.mDbHelper.getReadableDatabase();
        Cursor query = readableDatabase.query(DbStructure.SongInfo.TABLE_SONGS, this.projection, "name= ?", new String[]{name}, null, null, null);
        // When several rows share a name, only the first row's favourite value is returned. No
        // match, or a NULL favourite column, gives null.
        String string = query.getCount() > 0 && query.moveToFirst() ? query.getString(3) : null;
        readableDatabase.close();
        return string;
    }

    @Nullable
    public final String getFavByShowName(@NotNull String showName) {
        Intrinsics.checkNotNullParameter(showName, "showName");
        SQLiteDatabase readableDatabase = this.mDbHelper.getReadableDatabase();
        Cursor query = readableDatabase.query(DbStructure.SongInfo.TABLE_SONGS, this.projection, "showName= ?", new String[]{showName}, null, null, null);
        // Same lookup as getFavByName, but keyed on the show name.
        String string = query.getCount() > 0 && query.moveToFirst() ? query.getString(3) : null;
        readableDatabase.close();
        return string;
    }

    @NotNull
    public final ArrayList<Item> getItemByCat(@NotNull String category) {
        Intrinsics.checkNotNullParameter(category, "category");
        SQLiteDatabase readableDatabase = this.mDbHelper.getReadableDatabase();
        Cursor query = readableDatabase.query(DbStructure.SongInfo.TABLE_SONGS, this.projection, "category= ?", new String[]{category}, null, null, null);
        ArrayList<Item> arrayList = new ArrayList<>();
        // With no matching rows the loop is skipped, and an empty list is returned.
        if (query != null && query.moveToFirst()) {
            do {
                String string = query.getString(4);
                // Each row becomes a parent Item (first argument 0) holding one child Item (first
                // argument 1). Both get the show name and the file name name + ".mp3", so a row
                // named xylophone with show name Xylophone gives "xylophone.mp3".
                Item item = new Item(0, string, query.getString(1) + ".mp3");
                ArrayList<Item> arrayList2 = new ArrayList<>();
                // A new child list is made for each row, so no two parent items share a children
                // list.
                item.invisibleChildren = arrayList2;
                arrayList2.add(new Item(1, string, query.getString(1) + ".mp3"));
                arrayList.add(item);
            } while (query.moveToNext());
        }
        readableDatabase.close();
        return arrayList;
    }

    @NotNull
    public final DbHelper getMDbHelper() {
        return this.mDbHelper;
    }

    @NotNull
    public final ArrayList<String> getNameByCat(@NotNull String category) {
        Intrinsics.checkNotNullParameter(category, "category");
        SQLiteDatabase readableDatabase = this.mDbHelper.getReadableDatabase();
        Cursor query = readableDatabase.query(DbStructure.SongInfo.TABLE_SONGS, this.projection, "category= ?", new String[]{category}, null, null, null);
        ArrayList<String> arrayList = new ArrayList<>();
        if (query != null && query.moveToFirst()) {
            do {
                // Names come from position 1, so every matching row adds its name in cursor order.
                arrayList.add(cursorToName(query));
            } while (query.moveToNext());
        }
        readableDatabase.close();
        return arrayList;
    }

    @NotNull
    public final ArrayList<String> getNameByFavourites(@NotNull String favourite) {
        Intrinsics.checkNotNullParameter(favourite, "favourite");
        SQLiteDatabase readableDatabase = this.mDbHelper.getReadableDatabase();
        // favourite is matched against the favourite text, so pass "1" for favourites or "0" for the
        // rest.
        Cursor query = readableDatabase.query(DbStructure.SongInfo.TABLE_SONGS, this.projection, "favourite= ?", new String[]{favourite}, null, null, null);
        ArrayList<String> arrayList = new ArrayList<>();
        if (query != null && query.moveToFirst()) {
            do {
                arrayList.add(cursorToName(query));
            } while (query.moveToNext());
        }
        readableDatabase.close();
        return arrayList;
    }

    @Nullable
    public final String getNameByShowName(@NotNull String showName) {
        Intrinsics.checkNotNullParameter(showName, "showName");
        SQLiteDatabase readableDatabase = this.mDbHelper.getReadableDatabase();
        Cursor query = readableDatabase.query(DbStructure.SongInfo.TABLE_SONGS, this.projection, "showName= ?", new String[]{showName}, null, null, null);
        // Returns the name of the first row with this show name, or null when none matches.
        String string = query.getCount() > 0 && query.moveToFirst() ? query.getString(1) : null;
        readableDatabase.close();
        return string;
    }

    @NotNull
    public final String[] getProjection() {
        return this.projection;
    }

    @NotNull
    public final ArrayList<String> getShowNameByCat(@NotNull String category) {
        Intrinsics.checkNotNullParameter(category, "category");
        SQLiteDatabase readableDatabase = this.mDbHelper.getReadableDatabase();
        Cursor query = readableDatabase.query(DbStructure.SongInfo.TABLE_SONGS, this.projection, "category= ?", new String[]{category}, null, null, null);
        ArrayList<String> arrayList = new ArrayList<>();
        if (query != null && query.moveToFirst()) {
            do {
                // Position 4 of the projection is showName, so this collects show names in cursor
                // order.
                arrayList.add(cursorToshowName(query));
            } while (query.moveToNext());
        }
        readableDatabase.close();
        return arrayList;
    }

    @NotNull
    public final ArrayList<String> getShowNameByFavourites(@NotNull String favourite) {
        Intrinsics.checkNotNullParameter(favourite, "favourite");
        SQLiteDatabase readableDatabase = this.mDbHelper.getReadableDatabase();
        Cursor query = readableDatabase.query(DbStructure.SongInfo.TABLE_SONGS, this.projection, "favourite= ?", new String[]{favourite}, null, null, null);
        ArrayList<String> arrayList = new ArrayList<>();
        if (query != null && query.moveToFirst()) {
            do {
                // Uses the same favourite filter as getNameByFavourites but collects show names
                // instead of names.
                arrayList.add(cursorToshowName(query));
            } while (query.moveToNext());
        }
        readableDatabase.close();
        return arrayList;
    }

    public final long insertData(@NotNull Songs songs) {
        Intrinsics.checkNotNullParameter(songs, "songs");
        SQLiteDatabase writableDatabase = this.mDbHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // id is not put, so SQLite assigns the next row id for the INTEGER PRIMARY KEY and any id
        // set on the Songs object is ignored.
        contentValues.put("name", songs.getName());
        contentValues.put("category", songs.getCategory());
        contentValues.put(DbStructure.SongInfo.COLUMN_IS_FAV, songs.getFavourite());
        contentValues.put(DbStructure.SongInfo.COLUMN_SONG_SHOW_NAME, songs.getshowName());
        // insert returns the new row id, or -1 if the insert fails.
        long insert = writableDatabase.insert(DbStructure.SongInfo.TABLE_SONGS, null, contentValues);
        writableDatabase.close();
        return insert;
    }

    public final void insertSongs() {
        // Writes 19 rows, each with category "1" and favourite "0". Each insertData call opens and
        // closes the database on its own, and nothing checks for existing rows, so a second call
        // adds 19 more.
        insertData(new Songs("opening", "1", "0", "Opening"));
        insertData(new Songs("xylophone", "1", "0", "Xylophone"));
        insertData(new Songs("applering", "1", "0", "Marimba"));
        insertData(new Songs("perfect", "1", "0", "Perfect Stranger"));
        insertData(new Songs("portland", "1", "0", "iPhone Portland"));
        insertData(new Songs("noflavor", "1", "0", "No Flavor"));
        insertData(new Songs("mrex", "1", "0", "Opening Loved Mixed"));
        insertData(new Songs("opening2", "1", "0", "Openning MixDJ"));
        insertData(new Songs("ormix", "1", "0", "Open Remix"));
        insertData(new Songs("im", "1", "0", "IM The One"));
        insertData(new Songs("il", "1", "0", "Cax Tone"));
        insertData(new Songs("opening1", "1", "0", "Opening Mixup"));
        insertData(new Songs("openingmix", "1", "0", "Openning mixed"));
        insertData(new Songs("atone", "1", "0", "2016 Tone"));
        insertData(new Songs("despacito", "1", "0", "Despacito Tone"));
        insertData(new Songs("gooff", "1", "0", "Go Off Mixxo"));
        insertData(new Songs("xo", "1", "0", "XO Tourlife"));
        insertData(new Songs("humble", "1", "0", "Humble Tone"));
        insertData(new Songs("iletme", "1", "0", "iLet Me Love"));
    }

    public final void removeFavourites(@NotNull String showName) {
        Intrinsics.checkNotNullParameter(showName, "showName");
        SQLiteDatabase writableDatabase = this.mDbHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // The reverse of addFavourites: sets favourite back to "0" on every row with this show
        // name.
        contentValues.put(DbStructure.SongInfo.COLUMN_IS_FAV, "0");
        writableDatabase.update(DbStructure.SongInfo.TABLE_SONGS, contentValues, "showName = ?", new String[]{showName});
        writableDatabase.close();
    }

    public final void setContext(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        this.context = context;
    }

    public final void setMDbHelper(@NotNull DbHelper dbHelper) {
        Intrinsics.checkNotNullParameter(dbHelper, "<set-?>");
        // Later calls use the new helper, and with it whatever database file that helper opens.
        this.mDbHelper = dbHelper;
    }

    public final void setProjection(@NotNull String[] projection) {
        Intrinsics.checkNotNullParameter(projection, "<set-?>");
        // The replacement array must keep the same column positions that the cursor readers and
        // getString calls depend on.
        this.projection = projection;
    }
}
