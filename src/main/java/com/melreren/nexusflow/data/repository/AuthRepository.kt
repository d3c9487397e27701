/*
 * Signs the device up as an anonymous user. It creates a user record remotely and, only when an id
 * comes back, stores that id and the logged-in flag in PreferencesManager.
 */
package com.melreren.nexusflow.data.repository

import com.melreren.nexusflow.data.local.PreferencesManager
import com.melreren.nexusflow.data.remote.ApiResult
import com.melreren.nexusflow.data.remote.ApiService
import com.melreren.nexusflow.util.Constants

class AuthRepository(private val apiService: ApiService, private val preferencesManager: PreferencesManager) {

    fun isUserLoggedIn(): Boolean = preferencesManager.isLoggedIn

    suspend fun registerAnonymousUser(): ApiResult<String> = try {
        val user = apiService.createRecord(Constants.APP_ID, Constants.TABLE_USERS, mapOf("type" to "anonymous"))
        val id = user["id"]
        // A missing or empty id leaves the stored login state exactly as it was.
        if (id.isNullOrEmpty()) {
            ApiResult.Error("No user id in the answer")
        } else {
            preferencesManager.userId = id
            preferencesManager.isLoggedIn = true
            ApiResult.Success(id)
        }
    } catch (e: Exception) {
        // Any exception, from the network call or from parsing the answer, becomes an Error. Its
        // text falls back to toString() when the exception carries no message.
        ApiResult.Error(e.message ?: e.toString())
    }
}
