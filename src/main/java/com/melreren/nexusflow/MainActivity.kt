/*
 * Starts the app by building a light Material 3 colour scheme from the theme's colour constants.
 * It then hands the whole UI to AppNavigation inside that theme.
 */
package com.melreren.nexusflow

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import com.melreren.nexusflow.ui.navigation.AppNavigation
import com.melreren.nexusflow.ui.theme.BackgroundLight
import com.melreren.nexusflow.ui.theme.OnBackgroundLight
import com.melreren.nexusflow.ui.theme.OnPrimary
import com.melreren.nexusflow.ui.theme.OnPrimaryContainer
import com.melreren.nexusflow.ui.theme.OnSurfaceLight
import com.melreren.nexusflow.ui.theme.Primary
import com.melreren.nexusflow.ui.theme.PrimaryContainer
import com.melreren.nexusflow.ui.theme.Secondary
import com.melreren.nexusflow.ui.theme.SurfaceLight

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The scheme is always light. Screens read their own dark-mode flag from
        // PreferencesManager and swap in fixed colours themselves rather than using a dark scheme.
        // Colour roles not named here keep lightColorScheme's defaults.
        val colorScheme = lightColorScheme(
            primary = Primary, onPrimary = OnPrimary,
            primaryContainer = PrimaryContainer, onPrimaryContainer = OnPrimaryContainer,
            secondary = Secondary, background = BackgroundLight, onBackground = OnBackgroundLight,
            surface = SurfaceLight, onSurface = OnSurfaceLight
        )
        setContent { MaterialTheme(colorScheme = colorScheme) { AppNavigation() } }
    }
}
