package com.melreren.nexusflow

import android.os.Looper
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.melreren.nexusflow.data.local.LocalDataManager
import com.melreren.nexusflow.data.local.PreferencesManager
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Starts MainActivity as a person would and drives it by the texts on screen. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    val prefs get() = PreferencesManager(context)
    val data get() = LocalDataManager(context)
    var scenario: ActivityScenario<MainActivity>? = null

    /** Starts (or starts again) the app and waits for the screen that shows [expected]. */
    fun launch(expected: String, tourDone: Boolean = true) {
        if (tourDone) prefs.tourCompleted = true
        scenario?.close()
        scenario = ActivityScenario.launch(MainActivity::class.java)
        waitFor(expected)
    }

    fun waitFor(text: String, timeoutMs: Long = 10_000) = rule.waitUntil(timeoutMs) {
        shadowOf(Looper.getMainLooper()).idle()
        rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    /** Clicks the [index]th node that shows or is described by [text]. */
    fun click(text: String, index: Int = 0) {
        rule.onAllNodes(hasText(text) or hasContentDescription(text))[index].performClick()
        rule.waitForIdle()
    }

    fun type(label: String, text: String) = rule.onNodeWithText(label).performTextInput(text)

    fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    fun toast(): String? = ShadowToast.getTextOfLatestToast()
}
