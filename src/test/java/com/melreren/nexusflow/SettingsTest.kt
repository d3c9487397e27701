/*
 * Checks that the settings switches persist across a relaunch, that the privacy entry fires a view
 * intent, and that clearing data needs a confirmation.
 */
package com.melreren.nexusflow

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.onNodeWithText
import com.melreren.nexusflow.data.model.Employee
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SettingsTest : AppTest() {
    private fun openSettings() {
        launch("Dashboard")
        click("Settings")
        waitFor("Dark Mode")
    }

    @Test
    fun switchesAreKeptAndPrivacyOpensTheBrowser() {
        openSettings()
        click("Dark Mode")
        click("Enable Notifications")
        // Relaunching rebuilds the screen from preferences, so the assertions that follow test
        // what was stored.
        openSettings()
        rule.onNodeWithText("Dark Mode").assertIsOn()
        assertTrue(prefs.isDarkMode)
        // One click moved notifications from their starting value to off.
        assertFalse(prefs.notificationsEnabled)
        scrollClick("Privacy Policy")
        // Robolectric records started activities instead of opening them, so the intent can be
        // inspected here.
        val intent = shadowOf(context as Application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://app.lastapp.ai/appurls/privacy?app_id=YOUR_APP_ID", intent.dataString)
    }

    @Test
    fun clearAllDataAsksFirst() {
        data.saveEmployee(Employee(name = "Ana", position = "Cashier", email = "", phone = "", hourlyRate = 15.0))
        openSettings()
        scrollClick("Clear All Data")
        // Cancelling must leave the stored employee untouched.
        click("Cancel")
        assertEquals(1, data.getEmployees().size)
        scrollClick("Clear All Data")
        click("Delete")
        assertTrue(data.getEmployees().isEmpty())
        // Clearing data keeps the tour-completed flag set.
        assertTrue(prefs.tourCompleted)
    }
}
