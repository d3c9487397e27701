/*
 * Exercises the payroll screen's time calculator in decimal and clock modes, then a pay-period
 * calculation. The period test seeds employees and shifts directly into storage before opening the
 * screen.
 */
package com.melreren.nexusflow

import com.melreren.nexusflow.data.model.Employee
import com.melreren.nexusflow.data.model.Shift
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import androidx.compose.ui.test.onAllNodesWithText

class PayrollTest : AppTest() {
    private fun openPayroll() {
        launch("Dashboard")
        click("Payroll")
        waitFor("Calculate")
    }

    @Test
    fun timeCalculatorInBothModes() {
        openPayroll()
        type("Start Time", "8.5")
        type("End Time", "17.75")
        // In decimal mode, 17.75 − 8.5 = 9.25 hours, which is shown as 9h 15m.
        waitFor("9h 15m")
        type("End Time", "")
        assertFalse(shown("9h 15m"))
        type("End Time", "17.75")
        waitFor("9h 15m")
        // After switching modes the old result is gone, so a result is never carried from one mode
        // into the other.
        click("Hours")
        assertFalse(shown("9h 15m"))
        click("Decimal")
        // With the start after the end, no result is shown.
        type("Start Time", "17.75")
        type("End Time", "8.5")
        assertFalse(shown("9h 15m"))
        click("Hours")
        type("Start Time", "9:00 AM")
        type("End Time", "5:30 PM")
        // From 9:00 AM to 5:30 PM is 8.5 hours, shown with two decimals.
        waitFor("8.50 hours")
    }

    @Test
    fun periodPayCountsOnlyThatEmployeesShiftsInThePeriod() {
        val ana = Employee(name = "Ana", position = "Cashier", email = "", phone = "", hourlyRate = 20.0)
        val ben = Employee(name = "Ben", position = "Stocker", email = "", phone = "", hourlyRate = 30.0)
        listOf(ana, ben).forEach { data.saveEmployee(it) }
        // Ana's shifts on 12-01 (8h) and 12-15 (4.5h) fall within the period, giving 12.5h. Her
        // 11-30 shift is before the start and Ben's shift belongs to someone else, so both are
        // left out.
        data.saveShift(Shift(employeeId = ana.id, date = "2026-12-01", startTime = "9:00 AM", endTime = "5:00 PM"))
        data.saveShift(Shift(employeeId = ana.id, date = "2026-12-15", startTime = "8:00 AM", endTime = "12:30 PM"))
        data.saveShift(Shift(employeeId = ana.id, date = "2026-11-30", startTime = "9:00 AM", endTime = "5:00 PM"))
        data.saveShift(Shift(employeeId = ben.id, date = "2026-12-02", startTime = "9:00 AM", endTime = "5:00 PM"))
        openPayroll()
        // Calculating with no employee selected only shows a toast.
        scrollClick("Calculate")
        assertEquals("Please select an employee", toast())
        click("Select Employee")
        pick("Ana")
        type("Pay Period Start (yyyy-mm-dd)", "2026-12-01")
        type("Pay Period End (yyyy-mm-dd)", "2026-12-15")
        type("Deductions", "50")
        scrollClick("Calculate")
        waitFor("12.50 hours")
        // 12.5h × $20 = $250.00 gross, and minus the $50 deduction gives $200.00 net.
        assertTrue(shown("$250.00") && shown("$200.00"))
        type("Deductions", "abc")
        scrollClick("Calculate")
        // Deductions of "abc" count as 0, so net pay equals gross and "$250.00" appears twice.
        assertEquals(2, rule.onAllNodesWithText("$250.00").fetchSemanticsNodes().size)
    }
}
