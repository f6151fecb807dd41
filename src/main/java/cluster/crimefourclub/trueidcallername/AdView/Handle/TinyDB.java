/*
 * Stores ints and Gson JSON objects in the app's default SharedPreferences. Every instance reads
 * and writes the same shared file, so a value put through one TinyDB is seen through any other.
 * Writes use apply, which updates memory at once and writes to disk in the background.
 */
package cluster.crimefourclub.trueidcallername.AdView.Handle;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

/**
 * Small store over the app's default SharedPreferences. Objects are kept as Gson JSON, so a stored
 * null reads back as null.
 */
public class TinyDB {
    private final SharedPreferences preferences;

    public TinyDB(Context context) {
        // Going through getApplicationContext ties the preferences to the application rather than
        // to whatever screen was passed in.
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    /**
     * Returns 0 when nothing is stored under key.
     */
    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void putObject(String key, Object object) {
        preferences.edit().putString(key, new Gson().toJson(object)).apply();
    }

    /**
     * Returns null when nothing, or null, is stored under key.
     */
    public <T> T getObject(String key, Class<T> classOfT) {
        String json = preferences.getString(key, null);
        return json == null ? null : new Gson().fromJson(json, classOfT);
    }
}
