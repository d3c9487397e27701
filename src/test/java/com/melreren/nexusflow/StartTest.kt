/*
 * Covers startup: anonymous registration against a local server script, the outcome when no server
 * answers, the first-launch tour and dashboard navigation. authState reads AuthViewModel from the
 * activity's own ViewModelProvider, so it sees the same instance the screens use.
 */
package com.melreren.nexusflow

import androidx.lifecycle.ViewModelProvider
import com.melreren.nexusflow.data.remote.ApiResult
import com.melreren.nexusflow.ui.viewmodel.AuthViewModel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import java.net.Socket

class StartTest : AppTest() {
    private fun authState(): ApiResult<String> {
        var state: ApiResult<String>? = null
        // onActivity runs the block on the main thread before returning, so state is set by the
        // time it is read.
        scenario!!.onActivity { state = ViewModelProvider(it)[AuthViewModel::class.java].authState.value }
        return state!!
    }

    @Test
    fun registersAnonymousUserWithTheStandInOnce() {
        // The store file is deleted first, so the server starts with no users and the count of 1
        // is meaningful.
        val store = File("target/start-test-stub.json").apply { delete() }
        val stub = ProcessBuilder("python3", "stubs/lastapp_stub.py", "8765", store.path).inheritIO().start()
        try {
            // The test polls until the port accepts a connection, so the app never launches before
            // the server is listening.
            rule.waitUntil(10_000) { runCatching { Socket("127.0.0.1", 8765).close() }.isSuccess }
            launch("Dashboard")
            rule.waitUntil(10_000) { authState() is ApiResult.Success }
            assertTrue(prefs.isLoggedIn)
            val users = { JSONObject(store.readText()).getJSONArray("users") }
            assertEquals(1, users().length())
            // The id saved in preferences must match the one the server recorded.
            assertEquals(prefs.userId, users().getJSONObject(0).getString("id"))

            launch("Dashboard")
            // On the second launch the state stays Loading and the store still holds one user, so
            // an existing login is not registered again.
            assertEquals(ApiResult.Loading, authState())
            assertEquals(1, users().length())
        } finally {
            // The server process is destroyed even when an assertion fails, so the port is free
            // for later runs.
            stub.destroy()
        }
    }

    @Test
    fun unreachableApiEndsInErrorAndTheAppGoesOn() {
        launch("Welcome to NexusFlow", tourDone = false)
        // With no server started, registration ends in Error and no login or user id is saved.
        rule.waitUntil(10_000) { authState() is ApiResult.Error }
        assertFalse(prefs.isLoggedIn)
        assertNull(prefs.userId)
    }

    @Test
    fun firstLaunchWalksTheTourToTheDashboard() {
        launch("Welcome to NexusFlow", tourDone = false)
        // Each Next click advances exactly one page, and each page is confirmed by its title.
        listOf("Plan Shifts", "Manage Employees", "Calculate Payroll", "Take Notes").forEach {
            click("Next")
            waitFor(it)
        }
        // Back steps one page, returning from Take Notes to Calculate Payroll.
        click("Back")
        waitFor("Calculate Payroll")
        click("Next")
        click("Get Started")
        waitFor("Dashboard")
        assertTrue(prefs.tourCompleted)
    }

    @Test
    fun closeIconSkipsTheTourAndTheNextLaunchSkipsIt() {
        launch("Welcome to NexusFlow", tourDone = false)
        clickIcon("Skip")
        waitFor("Dashboard")
        // With tourDone false, launch does not set the flag, so skipping the tour again proves the
        // Skip icon persisted it.
        launch("Dashboard", tourDone = false)
        assertFalse(shown("Welcome to NexusFlow"))
    }

    @Test
    fun dashboardOpensEachSectionAndBackReturnsToIt() {
        launch("Dashboard")
        // Each section is paired with a text that appears on its screen when there is no data,
        // which proves the section opened.
        listOf("Schedule" to "No shifts scheduled", "Employees" to "No employees yet", "Payroll" to "Calculate", "Notes" to "No notes yet", "Settings" to "Dark Mode").forEach { (section, content) ->
            click(section)
            waitFor(content)
            clickIcon("Back")
            waitFor("Dashboard")
        }
    }
}
