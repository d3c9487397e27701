/*
 * Drives adding, editing and deleting employees through the UI, then relaunches the app to check
 * that the remaining employee survives and matches storage. It also checks that each kind of
 * invalid field is refused with its own message and that nothing is saved.
 */
package com.melreren.nexusflow

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class EmployeesTest : AppTest() {
    private fun openEmployees() {
        launch("Dashboard")
        click("Employees")
        waitFor("Add Employee")
    }

    private fun fill(name: String, position: String, rate: String) {
        type("Name", name)
        type("Position", position)
        type("Hourly Rate", rate)
        click("Save")
    }

    @Test
    fun addEditDeleteKeepsWhatIsLeftAcrossARestart() {
        openEmployees()
        assertTrue(shown("No employees yet"))
        click("Add Employee")
        fill("Ana", "Cashier", "15")
        assertEquals("Employee added", toast())
        click("Add Employee")
        fill("Ben", "Stocker", "12")
        click("Ana")
        type("Hourly Rate", "18.5")
        click("Save")
        assertEquals("Employee updated", toast())
        // The second Delete icon belongs to Ben, as the assertions after the restart confirm.
        clickIcon("Delete", 1)
        click("Delete Employee")
        assertEquals("Employee deleted", toast())

        openEmployees()
        // The edited rate 18.5 appears as "$18.5/h", which shows that the update was stored and
        // not just displayed.
        assertTrue(shown("Cashier · $18.5/h"))
        assertFalse(shown("Ben"))
        assertEquals(listOf("Ana"), data.getEmployees().map { it.name })
    }

    @Test
    fun invalidInputIsRefusedWithItsError() {
        openEmployees()
        click("Add Employee")
        // The form stays open after a refused save, so each of these fills retypes every field in
        // the same dialog.
        fill("", "Cashier", "15")
        assertEquals("Please enter a name", toast())
        fill("Ana", "", "15")
        assertEquals("Please enter a position", toast())
        fill("Ana", "Cashier", "abc")
        assertEquals("Please enter a valid hourly rate", toast())
        assertTrue(data.getEmployees().isEmpty())
    }
}
