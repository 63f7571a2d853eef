/*
 * Stores and reads two string values in a private preferences file named by PREF_NAME.
 * createLoginSession writes both and commits; getUserDetails returns them in a map under the same
 * keys, with null for a value never saved.
 */
package com.pelvotro.keyboardforiphone13.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class SessionManager {
    /**
     * Used as a preferences key; the key is the literal string "0".
     */
    public static final String IS_COUNT = "0";
    public static final String KEY_ACTIVITY_MenuScreen = "MenuScreen";
    private static final String PREF_NAME = "NameArtPref";
    public int PRIVATE_MODE = 0;
    public Context _context;
    public SharedPreferences.Editor editor;
    public SharedPreferences pref;

    public SessionManager(Context context) {
        this._context = context;
        this.pref = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        this.editor = this.pref.edit();
        // The editor is created once here and reused by every later write.
        this.editor.commit();
    }

    public void createLoginSession(String count, String menuScreen) {
        this.editor.putString(IS_COUNT, count);
        this.editor.putString(KEY_ACTIVITY_MenuScreen, menuScreen);
        this.editor.commit();
    }

    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(KEY_ACTIVITY_MenuScreen, this.pref.getString(KEY_ACTIVITY_MenuScreen, null));
        hashMap.put(IS_COUNT, this.pref.getString(IS_COUNT, null));
        return hashMap;
    }
}
