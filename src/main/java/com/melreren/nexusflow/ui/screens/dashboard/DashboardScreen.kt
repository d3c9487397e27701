/*
 * Home screen with one full-width button per section. Each button navigates to its route string,
 * and NavController.navigate only accepts routes that exist in the navigation graph.
 */
package com.melreren.nexusflow.ui.screens.dashboard

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.melreren.nexusflow.R
import com.melreren.nexusflow.data.local.PreferencesManager
import com.melreren.nexusflow.ui.screens.ScreenScaffold

@Composable
fun DashboardScreen(navController: NavController, preferencesManager: PreferencesManager) {
    // Read straight from preferences on each composition and not observed. A change made elsewhere
    // shows here only when this screen recomposes or is created again.
    val isDarkMode = preferencesManager.isDarkMode
    val sections = listOf(
        "schedule" to R.string.schedule_title,
        "employees" to R.string.employees_title,
        "payroll" to R.string.payroll_title,
        "notes" to R.string.notes_title,
        "settings" to R.string.settings_title
    )
    // A null navController gives this screen no back arrow; all navigation from it happens through
    // the buttons below, in the order of the sections list.
    ScreenScaffold(stringResource(R.string.dashboard_title), isDarkMode, navController = null) {
        sections.forEach { (route, title) ->
            Button(
                onClick = { navController.navigate(route) },
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(
                    containerColor = if (isDarkMode) Color(0xFF1E1E1E) else MaterialTheme.colorScheme.primary,
                    contentColor = if (isDarkMode) Color(0xFFFFD700) else MaterialTheme.colorScheme.onPrimary
                )
            ) { Text(stringResource(title)) }
        }
    }
}
