/*
 * Wraps the settings preferences file as typed properties. Each getter reads the stored value with
 * its own default, and each setter writes through apply(). Nothing is cached in the object, so
 * separate instances always see the same values.
 */
package com.melreren.nexusflow.data.local

import android.content.Context
import com.melreren.nexusflow.util.Constants

class PreferencesManager(context: Context) {
    private val prefs = context.getSharedPreferences(Constants.PREF_NAME, Context.MODE_PRIVATE)

    var isLoggedIn: Boolean
        get() = prefs.getBoolean(Constants.KEY_IS_LOGGED_IN, false)
        set(value) = prefs.edit().putBoolean(Constants.KEY_IS_LOGGED_IN, value).apply()

    /**
     * Per the SharedPreferences contract, storing null removes the key, so the getter then returns
     * null again.
     */
    var userId: String?
        get() = prefs.getString(Constants.KEY_USER_ID, null)
        set(value) = prefs.edit().putString(Constants.KEY_USER_ID, value).apply()

    var tourCompleted: Boolean
        get() = prefs.getBoolean(Constants.KEY_TOUR_COMPLETED, false)
        set(value) = prefs.edit().putBoolean(Constants.KEY_TOUR_COMPLETED, value).apply()

    var isDarkMode: Boolean
        get() = prefs.getBoolean(Constants.KEY_DARK_MODE, false)
        set(value) = prefs.edit().putBoolean(Constants.KEY_DARK_MODE, value).apply()

    /**
     * Unlike the other flags, this one defaults to true when it has never been set.
     */
    var notificationsEnabled: Boolean
        get() = prefs.getBoolean(Constants.KEY_NOTIFICATIONS_ENABLED, true)
        set(value) = prefs.edit().putBoolean(Constants.KEY_NOTIFICATIONS_ENABLED, value).apply()
}
