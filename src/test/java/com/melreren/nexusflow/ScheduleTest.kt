/*
 * Checks adding and deleting shifts through the UI, that the right shifts remain after a relaunch,
 * and that a shift without an employee, without a valid date or with reversed times is refused.
 */
package com.melreren.nexusflow

import com.melreren.nexusflow.data.model.Employee
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ScheduleTest : AppTest() {
    private fun openSchedule() {
        launch("Dashboard")
        click("Schedule")
        waitFor("Add Shift")
    }

    /**
     * Passing null leaves the picker alone. The selection made by an earlier fill stays in the
     * open form, so it is still in effect.
     */
    private fun fill(employee: String?, date: String, start: String, end: String) {
        if (employee != null) {
            click("Select Employee")
            pick(employee)
        }
        type("Date (yyyy-mm-dd)", date)
        type("Start Time", start)
        type("End Time", end)
        click("Save")
    }

    @Test
    fun addAndDeleteKeepTheRightShiftsAcrossARestart() {
        data.saveEmployee(Employee(name = "Ana", position = "Cashier", email = "", phone = "", hourlyRate = 15.0))
        data.saveEmployee(Employee(name = "Ben", position = "Stocker", email = "", phone = "", hourlyRate = 12.0))
        openSchedule()
        assertTrue(shown("No shifts scheduled"))
        click("Add Shift")
        fill("Ana", "2026-12-01", "9:00 AM", "5:00 PM")
        assertEquals("Shift added", toast())
        click("Add Shift")
        fill("Ben", "2026-12-02", "8:00 AM", "12:00 PM")
        click("Add Shift")
        fill("Ana", "2026-12-03", "1:00 PM", "6:00 PM")
        // The list is sorted by date (12-01 Ana, 12-02 Ben, 12-03 Ana), so index 1 deletes Ben's
        // shift.
        clickIcon("Delete", 1)
        click("Delete")
        assertEquals("Shift deleted", toast())

        openSchedule()
        // The two spaces match the screen's "date  start - end" line text.
        assertTrue(shown("2026-12-01  9:00 AM - 5:00 PM"))
        assertTrue(shown("2026-12-03  1:00 PM - 6:00 PM"))
        // Names appear only on shift cards, so Ben disappears once his only shift is deleted.
        assertFalse(shown("Ben"))
        assertEquals(2, data.getShifts().size)
    }

    @Test
    fun shiftWithoutEmployeeDateOrValidTimesIsRefused() {
        data.saveEmployee(Employee(name = "Ana", position = "Cashier", email = "", phone = "", hourlyRate = 15.0))
        openSchedule()
        click("Add Shift")
        fill(null, "2026-12-01", "9:00 AM", "5:00 PM")
        assertEquals("Please select an employee", toast())
        fill("Ana", "", "9:00 AM", "5:00 PM")
        assertEquals("Please enter a date (yyyy-mm-dd)", toast())
        // Ana is still selected from the previous fill and the date is valid, so only the reversed
        // times can cause the refusal.
        fill(null, "2026-12-01", "5:00 PM", "9:00 AM")
        assertEquals("Please enter valid times (h:mm AM/PM), end after start", toast())
        assertTrue(data.getShifts().isEmpty())
    }
}
