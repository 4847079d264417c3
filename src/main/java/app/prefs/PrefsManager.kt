/*
 * Wraps one private SharedPreferences file in typed getters and setters. Each put opens its own
 * editor and applies it asynchronously, so a read right after sees the new value in memory while
 * the disk write may lag.
 */
package app.prefs

import android.content.Context

/** The app's SharedPreferences, stored under the given alias. */
class PrefsManager(context: Context, alias: String) {
    private val preferences = context.getSharedPreferences(alias, Context.MODE_PRIVATE)

    /**
     * A stored null falls back to the default, so this never returns null.
     */
    fun getString(key: String, default: String): String = preferences.getString(key, default) ?: default
    fun getLong(key: String, default: Long) = preferences.getLong(key, default)
    fun getInt(key: String, default: Int) = preferences.getInt(key, default)
    fun getBoolean(key: String, default: Boolean = false) = preferences.getBoolean(key, default)

    fun putString(key: String, value: String?) = preferences.edit().putString(key, value).apply()
    fun putLong(key: String, value: Long) = preferences.edit().putLong(key, value).apply()
    fun putInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()
    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()
}
