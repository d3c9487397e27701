/*
 * Shared compile-time string constants: the API base URL and app ID, the users table name, and the
 * SharedPreferences file name and the keys stored in it.
 */
package com.melreren.nexusflow.util

object Constants {
    // LastApp.ai API configuration
    const val BASE_URL = "https://api.lastapp.ai/"
    const val APP_ID = "YOUR_APP_ID"

    // Table names
    const val TABLE_USERS = "users"

    // SharedPreferences keys
    const val PREF_NAME = "nexusflow_prefs"
    const val KEY_IS_LOGGED_IN = "is_logged_in"
    const val KEY_TOUR_COMPLETED = "tour_completed"
    const val KEY_USER_ID = "user_id"
    const val KEY_DARK_MODE = "dark_mode"
    const val KEY_NOTIFICATIONS_ENABLED = "notifications_enabled"
}
