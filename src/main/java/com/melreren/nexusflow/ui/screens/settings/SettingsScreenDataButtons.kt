/*
 * Stacks three full-width outlined buttons in a column with 8dp gaps. The clear-data button does
 * not clear anything itself: it sets the caller-owned showClearDataDialog flag to true, and
 * whatever composable holds that state reacts to the change.
 */
package com.melreren.nexusflow.ui.screens.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melreren.nexusflow.R

@Composable
internal fun SettingsScreenDataButtons(showClearDataDialog: MutableState<Boolean>) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        OutlinedButton(
            onClick = { },
            modifier = Modifier.fillMaxWidth()
        ) { Text(stringResource(R.string.export_data)) }

        OutlinedButton(
            onClick = { },
            modifier = Modifier.fillMaxWidth()
        ) { Text(stringResource(R.string.import_data)) }

        // Writing true to the MutableState recomposes every reader of the flag; tapping again
        // while it is already true changes nothing.
        OutlinedButton(
            onClick = { showClearDataDialog.value = true },
            modifier = Modifier.fillMaxWidth()
        ) { Text(stringResource(R.string.clear_all_data)) }
    }
}
