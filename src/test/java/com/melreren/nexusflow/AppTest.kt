/*
 * Base class for Robolectric UI tests that start the real MainActivity through ActivityScenario
 * and find nodes by their visible text. The compose rule is the empty kind, so it attaches to
 * whatever activity the scenario launched. Every click waits for the UI to go idle, and waitFor
 * pumps the main looper until a text appears. prefs and data create a new manager over the
 * application context on every access, so tests seed and read the same storage the app uses.
 */
package com.melreren.nexusflow

import android.os.Looper
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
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
    /**
     * A custom getter gives a fresh manager on each read, so every assertion sees the currently
     * stored values.
     */
    val prefs get() = PreferencesManager(context)
    val data get() = LocalDataManager(context)
    var scenario: ActivityScenario<MainActivity>? = null

    /** Starts (or starts again) the app and waits for the screen that shows [expected]. */
    fun launch(expected: String, tourDone: Boolean = true) {
        if (tourDone) prefs.tourCompleted = true
        // Closing the previous activity first makes a second launch behave like a restart, with
        // screens rebuilt from storage.
        scenario?.close()
        scenario = ActivityScenario.launch(MainActivity::class.java)
        waitFor(expected)
    }

    /**
     * Each poll idles Robolectric's paused main looper so that posted work, such as results
     * delivered to the main thread, actually runs. The poll gives up after 10 seconds.
     */
    fun waitFor(text: String) = rule.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idle()
        rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    fun click(text: String) = click(rule.onNodeWithText(text))

    /** Clicks [text] in a scrolling screen, scrolled into sight first. */
    fun scrollClick(text: String) = click(rule.onNodeWithText(text).performScrollTo())

    /**
     * The index selects among icons that share a description; for example, index 1 is the second
     * Delete icon in the list.
     */
    fun clickIcon(description: String, index: Int = 0) = click(rule.onAllNodesWithContentDescription(description)[index])

    /** Picks [text] from the open dropdown menu. */
    fun pick(text: String) = click(rule.onNode(hasText(text) and hasAnyAncestor(isPopup())))

    private fun click(node: SemanticsNodeInteraction) {
        node.performClick()
        rule.waitForIdle()
    }

    /**
     * The match requires both the label text and an editable node, so it finds the field rather
     * than a plain label. The replacement overwrites the whole content, so passing "" clears the
     * field.
     */
    fun type(label: String, text: String) = rule.onNode(hasText(label) and hasSetTextAction()).performTextReplacement(text)

    fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /**
     * Only the most recent toast is returned, or null if none was shown.
     */
    fun toast(): String? = ShadowToast.getTextOfLatestToast()
}
