/*
 * Runs anonymous registration through AuthRepository inside viewModelScope and exposes each
 * outcome on a read-only StateFlow for the UI to collect. Each call sets Loading, suspends on the
 * repository, then publishes and logs its Success or Error result.
 */
package com.melreren.nexusflow.ui.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melreren.nexusflow.data.remote.ApiResult
import com.melreren.nexusflow.data.repository.AuthRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Manages authentication state.
 */

class AuthViewModel(private val authRepository: AuthRepository) : ViewModel() {
    private val TAG = "AuthViewModel"

    /**
     * Starts at Loading, so collectors see Loading even before registerAnonymousUser is first
     * called.
     */
    private val _authState = MutableStateFlow<ApiResult<String>>(ApiResult.Loading)
    val authState: StateFlow<ApiResult<String>> = _authState.asStateFlow()

    fun registerAnonymousUser() {
        viewModelScope.launch {
            Log.d(TAG, "Initiating anonymous user registration")
            // Reset first so a repeated call replaces the previous result with Loading until the
            // repository returns.
            _authState.value = ApiResult.Loading
            val result = authRepository.registerAnonymousUser()
            _authState.value = result
            when (result) {
                is ApiResult.Success -> {
                    Log.d(TAG, "Anonymous registration successful: ${result.data}")
                }
                is ApiResult.Error -> {
                    Log.e(TAG, "Anonymous registration failed: ${result.message}")
                }
                is ApiResult.Loading -> { /* no-op */ }
            }
        }
    }
}
