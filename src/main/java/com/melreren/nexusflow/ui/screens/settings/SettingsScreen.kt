/*
 * Shows switches for dark mode and notifications, a data-management section, info rows and a
 * confirmed clear-all action. Each switch mirrors a PreferencesManager value in local Compose
 * state. A toggle writes both copies, so the screen recolours at once and the choice survives a
 * restart. The clear-data dialog is driven by a shared MutableState flag:
 * SettingsScreenDataButtons receives the flag so it can set it, and this screen shows the
 * ConfirmDialog while the flag is true.
 */
package com.melreren.nexusflow.ui.screens.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.melreren.nexusflow.R
import com.melreren.nexusflow.data.local.LocalDataManager
import com.melreren.nexusflow.data.local.PreferencesManager
import com.melreren.nexusflow.ui.screens.ConfirmDialog
import com.melreren.nexusflow.ui.screens.ScreenScaffold

@Composable
fun SettingsScreen(navController: NavController, preferencesManager: PreferencesManager, localDataManager: LocalDataManager) {
    val context = LocalContext.current
    // These states are seeded from preferences only on first composition; afterwards the local
    // state is the source the UI reads.
    val isDarkMode = remember { mutableStateOf(preferencesManager.isDarkMode) }
    val notificationsEnabled = remember { mutableStateOf(preferencesManager.notificationsEnabled) }
    val showClearDataDialog = remember { mutableStateOf(false) }

    ScreenScaffold(stringResource(R.string.settings_title), isDarkMode.value, navController) {
        SettingsSwitch(stringResource(R.string.dark_mode), isDarkMode.value, isDarkMode.value) {
            // Both writes are needed: the state alone would be lost on restart, and the preference
            // alone would not trigger a recomposition.
            isDarkMode.value = it
            preferencesManager.isDarkMode = it
        }
        SettingsSwitch(stringResource(R.string.enable_notifications), notificationsEnabled.value, isDarkMode.value) {
            notificationsEnabled.value = it
            preferencesManager.notificationsEnabled = it
        }
        Text(
            stringResource(R.string.data_management),
            style = MaterialTheme.typography.titleMedium,
            color = if (isDarkMode.value) Color(0xFFFFD700) else MaterialTheme.colorScheme.primary
        )
        // The MutableState itself is passed rather than its value, so the buttons can open the
        // dialog by setting it to true.
        SettingsScreenDataButtons(showClearDataDialog)
        SettingsScreenInfoRows(context, isDarkMode)
    }

    if (showClearDataDialog.value) {
        // Confirming runs clearAllData and closes the dialog. SettingsTest shows that the
        // tour-completed preference is still set afterwards.
        ConfirmDialog(
            stringResource(R.string.clear_all_data), stringResource(R.string.confirm_clear_data), stringResource(R.string.delete),
            onConfirm = {
                localDataManager.clearAllData()
                showClearDataDialog.value = false
            },
            onDismiss = { showClearDataDialog.value = false }
        )
    }
}

/**
 * The whole row is the toggle target, so tapping either the label or the switch flips the value
 * through onCheckedChange.
 */
@Composable
private fun SettingsSwitch(title: String, checked: Boolean, darkTheme: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .toggleable(value = checked, onValueChange = onCheckedChange),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(title, color = if (darkTheme) Color.White else MaterialTheme.colorScheme.onBackground)
        // With onCheckedChange null, the Switch only displays state and does not handle clicks
        // itself, leaving the row's toggleable as the single handler so one tap never toggles
        // twice.
        Switch(checked = checked, onCheckedChange = null)
    }
}

/**
 * Lays out a title at the start and a subtitle at the end of a full-width row; in dark mode the
 * subtitle is dimmed to grey.
 */
@Composable
fun SettingsRow(title: String, subtitle: String, darkTheme: Boolean) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(title, color = if (darkTheme) Color.White else MaterialTheme.colorScheme.onBackground)
        Text(subtitle, color = if (darkTheme) Color(0xFFB0B0B0) else MaterialTheme.colorScheme.onBackground)
    }
}
