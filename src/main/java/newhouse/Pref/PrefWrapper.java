/*
 * Keeps one process-wide wrapper around a private SharedPreferences file and offers typed get and
 * set calls on it. getInstance builds the wrapper lazily with double-checked locking, so only the
 * key passed on the first call picks the file and later keys are ignored. Each setter takes a new
 * editor, puts one value and commits it synchronously. Each getter reads straight from the same
 * SharedPreferences and returns the given default when the key is absent.
 */
package newhouse.Pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.cydetec.loader2.PMF;

public class PrefWrapper {

    /**
     * volatile so the unlocked null check in getInstance never sees a half-built object.
     */
    private volatile static PrefWrapper instance;
    private SharedPreferences.Editor editor;
    private SharedPreferences prefs;

    private PrefWrapper(String prefKey) {
        // PMF.getApplicationContext() must already return a context when the first getInstance
        // call builds the wrapper.
        prefs = PMF.getApplicationContext().getSharedPreferences(prefKey, Context.MODE_PRIVATE);
        editor = prefs.edit();

    }

    public static PrefWrapper getInstance(String prefKey) {

        if (null == instance) {
            synchronized (PrefWrapper.class) {
                if (null == instance) {
                    instance = new PrefWrapper(prefKey);
                }
            }
        }
        return instance;

    }

    /**
     * Stores defaultValue under key and commits at once; the commit result is dropped, unlike
     * setBoolean.
     */
    public void setString(String key,String defaultValue) {
        getEditor().putString(key, defaultValue).commit();
    }

    public String getString7(String key, String defaultValue) {
        return getPrefs().getString(key, defaultValue);
    }

    public boolean setBoolean(String key, boolean value) {
        // Returns commit's result, true when the write reached storage.
        return getEditor().putBoolean(key, value).commit();
    }

    public boolean getBoolean4(String key, boolean value) {
        return getPrefs().getBoolean(key, value);
    }

    public void setInt(String key, int value) {
        getEditor().putInt(key, value).commit();
    }

    public int getInt4(String key,int value) {
        return getPrefs().getInt(key, value);
    }

    public float getFloat2(String key, float value) {
        return getPrefs().getFloat(key, value);
    }

    public void setFloat(String key, float value) {
        getEditor().putFloat(key, value).commit();
    }

    public void setLong(String key, long value) {
        getEditor().putLong(key, value).commit();
    }

    public long getLong2(String key, long value) {
        return getPrefs().getLong(key, value);
    }




    private SharedPreferences getPrefs() {
        return prefs;
    }

    private SharedPreferences.Editor getEditor() {
        // A new Editor on every call, so each setter's put and commit stand alone.
        return getPrefs().edit();
    }
}
