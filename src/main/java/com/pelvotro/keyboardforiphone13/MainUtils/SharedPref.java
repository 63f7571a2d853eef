package com.pelvotro.keyboardforiphone13.MainUtils;

import android.content.Context;
import android.content.SharedPreferences;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Stateless singleton used through INSTANCE. Every call reopens the PREF_PROFILE preferences file,
 * so values live only in that file.
 */
public final class SharedPref {
    /**
     * 0 is Context.MODE_PRIVATE.
     */
    public static final int MODE = 0;

    @NotNull
    public static final SharedPref INSTANCE = new SharedPref();

    private SharedPref() {
    }

    /**
     * Renaming this constant points to a new file, and values already saved in the old file are no
     * longer read.
     */
    @NotNull
    public static final String PREF_NAME = "PREF_PROFILE";

    @NotNull
    public static final String ISAGREE="ISAGREE";




    /**
     * Removes every key in the file, including ISAGREE, not only login data.
     */
    public void clearlogin(@NotNull Context context) {
        getPreferences(context).edit().clear().commit();
    }


    ////CREATED FOR SET STRING DATA IN PREFERENCES
    public void setString(@NotNull Context context, @Nullable String key, @Nullable String value) {
        // commit() writes synchronously on the calling thread, and its success flag is discarded.
        getEditor(context).putString(key, value).commit();
    }

    ////CREATED FOR SET INTEGER DATA IN PREFERENCES
    public void setInteger(@NotNull Context context, @Nullable String key, int value) {
        getEditor(context).putInt(key, value).commit();
    }

    ////CREATED FOR SET BOOLEAN DATA IN PREFERENCES
    public void setBoolean(@NotNull Context context, @Nullable String key, boolean value) {
        getEditor(context).putBoolean(key, value).commit();
    }

    ////CREATED FOR SET LONG DATA IN PREFERENCES
    public void setLong(@NotNull Context context, @Nullable String key, long value) {
        getEditor(context).putLong(key, value).commit();
    }

    ////CREATED FOR SET FLOAT DATA IN PREFERENCES
    public void setFloat(@NotNull Context context, @Nullable String key, float value) {
        getEditor(context).putFloat(key, value).commit();
    }



    @NotNull
    public final SharedPreferences.Editor getEditor(@NotNull Context context) {
        return getPreferences(context).edit();
    }

    ////CREATED FOR PREFERENCES
    @NotNull
    public final SharedPreferences getPreferences(@NotNull Context context) {
        return context.getSharedPreferences(PREF_NAME, MODE);
    }


    ////CREATED FOR GET STRING DATA FROM PREFERENCES
    @Nullable
    public String getString(@NotNull Context context, @Nullable String key, @Nullable String value) {
        // The last argument is the default, returned when the key is absent. Reading a key that
        // was stored with a different type throws ClassCastException.
        return getPreferences(context).getString(key, value);
    }

    ////CREATED FOR GET BOOLEAN DATA FROM PREFERENCES
    public boolean getBoolean(@NotNull Context context, @Nullable String key, boolean value) {
        return getPreferences(context).getBoolean(key, value);
    }

    ////CREATED FOR GET INTEGER DATA FROM PREFERENCES
    public int getInteger(@NotNull Context context, @Nullable String key, int value) {
        return getPreferences(context).getInt(key, value);
    }

    ////CREATED FOR GET LONG DATA FROM PREFERENCES
    public long getLong(@NotNull Context context, @Nullable String key, long value) {
        return getPreferences(context).getLong(key, value);
    }

    ////CREATED FOR GET FLOAT DATA FROM PREFERENCES
    public float getFloat(@NotNull Context context, @Nullable String key, float value) {
        return getPreferences(context).getFloat(key, value);
    }


}
