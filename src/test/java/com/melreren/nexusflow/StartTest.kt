package com.melreren.nexusflow

import org.junit.Assert.assertTrue
import org.junit.Test

class StartTest : AppTest() {
    @Test
    fun closeIconSkipsTourAndSecondLaunchGoesStraightToDashboard() {
        launch("Welcome to NexusFlow", tourDone = false)
        click("Skip")
        waitFor("Dashboard")
        assertTrue(prefs.tourCompleted)
        launch("Dashboard")
        assertTrue(!shown("Welcome to NexusFlow"))
    }
}
