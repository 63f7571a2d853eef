/*
 * Holds one row of the songs table in memory, with every field a nullable String, the id and
 * favourite flag included. The show name is kept in _origionalname, and two getter/setter pairs
 * (get_origionalname/getshowName and set_origionalname/setshowName) both read and write that one
 * field. The four-argument constructor leaves the id null and is used to build the rows that
 * insertSongs writes. The five-argument constructor also sets the id.
 */
package com.pelvotro.keyboardforiphone13.SqLiteDbHelper;

import org.jetbrains.annotations.Nullable;

public final class Songs {
    @Nullable
    private String _origionalname;
    @Nullable
    private String category;
    @Nullable
    private String favourite;
    @Nullable
    private String iD;
    @Nullable
    private String name;

    public Songs() {
    }

    @Nullable
    public final String getCategory() {
        return this.category;
    }

    @Nullable
    public final String getFavourite() {
        return this.favourite;
    }

    @Nullable
    public final String getID() {
        return this.iD;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final String get_origionalname() {
        return this._origionalname;
    }

    /**
     * Returns the same field as get_origionalname, so either getter gives the show name.
     */
    @Nullable
    public final String getshowName() {
        return this._origionalname;
    }

    public final void setCategory(@Nullable String category) {
        this.category = category;
    }

    public final void setFavourite(@Nullable String favourite) {
        this.favourite = favourite;
    }

    public final void setID(@Nullable String iD) {
        this.iD = iD;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    public final void set_origionalname(@Nullable String showName) {
        this._origionalname = showName;
    }

    public final void setshowName(@Nullable String showName) {
        this._origionalname = showName;
    }

    /**
     * Arguments go in order name, category, favourite, show name. For example, ("opening", "1",
     * "0", "Opening") gives name opening, category 1, favourite 0 and show name Opening.
     */
    public Songs(@Nullable String name, @Nullable String category, @Nullable String favourite, @Nullable String showName) {
        this.name = name;
        this.category = category;
        this.favourite = favourite;
        this._origionalname = showName;
    }

    public Songs(@Nullable String iD, @Nullable String name, @Nullable String category, @Nullable String favourite, @Nullable String showName) {
        this.iD = iD;
        this.name = name;
        this.category = category;
        this.favourite = favourite;
        this._origionalname = showName;
    }
}
