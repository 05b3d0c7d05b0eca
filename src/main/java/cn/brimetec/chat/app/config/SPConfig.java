/*
 * Reads and writes the private file named by NAME through BaseApp's context, so BaseApp.onCreate
 * must have run first. A missing key reads as the empty string or zero, and every write is applied
 * asynchronously.
 */
package cn.brimetec.chat.app.config;

import android.content.Context;
import android.content.SharedPreferences;

import cn.brimetec.chat.app.BaseApp;

/**
 * Static access to the app's own settings file. Logout clears the separate "config" file.
 */
public class SPConfig {
    private static final String NAME = "sp_config";

    private static SharedPreferences sp() {
        return BaseApp.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return sp().getString(key, "");
    }

    public static long getLong(String key) {
        return sp().getLong(key, 0);
    }

    /**
     * Longs are stored as longs, any other value as its string.
     */
    public static void setValue(String key, Object value) {
        // Only a boxed Long keeps its type; an Integer such as 5 is stored as the string "5" and
        // reads back through getString, not getLong.
        if (value instanceof Long) {
            sp().edit().putLong(key, (Long) value).apply();
        } else {
            sp().edit().putString(key, String.valueOf(value)).apply();
        }
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
