/*
 * Lets ViewModelProvider build AuthViewModel with the given AuthRepository; other classes throw
 * IllegalArgumentException.
 */
package com.melreren.nexusflow.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melreren.nexusflow.data.repository.AuthRepository

@Suppress("UNCHECKED_CAST")
class AuthViewModelFactory(private val authRepository: AuthRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(AuthViewModel::class.java)) {
            // The unchecked cast holds because the check above ensures T is AuthViewModel or a
            // supertype of it.
            return AuthViewModel(authRepository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
