/*
 * Reads and writes boolean flags in a private SharedPreferences file named "newhouse_pref",
 * through one shared instance that holds no state of its own.
 */
package newhouse.Pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.torneza.android.MyApplication;

/**
 * Flags of the new-house screens (guides already shown ...), kept in their own preferences.
 */
public class NewHousePref {

    private static final NewHousePref instance = new NewHousePref();

    public static NewHousePref getInstance() {
        return instance;
    }

    /**
     * Looked up from the application on each call rather than cached, so it works only once
     * MyApplication.getInstance() returns the application.
     */
    private SharedPreferences prefs() {
        return MyApplication.getInstance().getSharedPreferences("newhouse_pref", Context.MODE_PRIVATE);
    }

    public boolean getBoolean4(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public void setBoolean(String key, boolean value) {
        // apply() writes to disk in the background, but a later getBoolean4 on the same
        // preferences already sees the new value.
        prefs().edit().putBoolean(key, value).apply();
    }
}
