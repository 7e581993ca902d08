/*
 * Reads and writes strings in the private "settings" preferences file through the single enum
 * instance.
 */
package com.melrivel.chinesechess.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.melrivel.chinesechess.App;

/**
 * The app's settings in SharedPreferences.
 */
public enum PreferenceStore {
    INSTANCE;

    /**
     * The preferences are looked up from the app context on every call, so the enum caches
     * nothing, and Android hands back the same object for the same name.
     */
    private SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        // apply writes to disk in the background, while reads see the new value at once.
        prefs().edit().putString(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }
}
