/*
 * Shows two read-only info rows through SettingsRow, then two buttons that each open a web page
 * with an ACTION_VIEW intent started from the given context. Both rows take their theme from the
 * current isDarkMode value.
 */
package com.melreren.nexusflow.ui.screens.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melreren.nexusflow.R

@Composable
internal fun SettingsScreenInfoRows(context: Context, isDarkMode: MutableState<Boolean>) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {
        // Reading isDarkMode.value here subscribes this composable, so a theme toggle elsewhere
        // recomposes both rows.
        SettingsRow(title = stringResource(R.string.app_version), subtitle = "1.0", darkTheme = isDarkMode.value)
        SettingsRow(title = stringResource(R.string.app_name), subtitle = stringResource(R.string.footer_text), darkTheme = isDarkMode.value)
        // remember(context) reuses one click lambda across recompositions and rebuilds it only
        // when a different Context is passed.
        val privacyClick = remember(context) {
            {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.lastapp.ai/appurls/privacy?app_id=YOUR_APP_ID"))
                // If no installed app can handle the view intent, startActivity throws
                // ActivityNotFoundException out of the click handler.
                context.startActivity(intent)
                Unit
            }
        }
        OutlinedButton(
            onClick = privacyClick,
            modifier = Modifier.fillMaxWidth()
        ) { Text(stringResource(R.string.privacy_policy)) }
        // Uses the same remembered-lambda pattern as privacyClick, keyed on context.
        val supportClick = remember(context) {
            {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.lastapp.ai/appurls/support?app_id=YOUR_APP_ID"))
                context.startActivity(intent)
                Unit
            }
        }
        OutlinedButton(
            onClick = supportClick,
            modifier = Modifier.fillMaxWidth()
        ) { Text(stringResource(R.string.contact_support)) }
    }
}
