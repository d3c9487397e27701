/*
 * Lists the saved shifts in date order, offers a form to add a shift and asks for confirmation
 * before deleting one. The shift list lives in Compose state that is loaded from LocalDataManager.
 * After every save or delete it is read again from storage rather than edited in memory, so the
 * screen shows exactly what was persisted. Employees are read once when the screen enters
 * composition and are used for the picker and to turn each shift's employeeId into a name.
 */
package com.melreren.nexusflow.ui.screens.schedule

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.melreren.nexusflow.R
import com.melreren.nexusflow.data.local.LocalDataManager
import com.melreren.nexusflow.data.local.PreferencesManager
import com.melreren.nexusflow.data.model.Shift
import com.melreren.nexusflow.ui.screens.ConfirmDialog
import com.melreren.nexusflow.ui.screens.EmployeePicker
import com.melreren.nexusflow.ui.screens.EmptyText
import com.melreren.nexusflow.ui.screens.FormDialog
import com.melreren.nexusflow.ui.screens.ItemCard
import com.melreren.nexusflow.ui.screens.ScreenScaffold
import com.melreren.nexusflow.ui.screens.payroll.calculateTimeToDecimal
import java.time.LocalDate

@Composable
fun ScheduleScreen(navController: NavController, localDataManager: LocalDataManager) {
    val context = LocalContext.current
    // The manager is remembered, but the flag is read on each recomposition, and nothing here
    // observes later changes to it.
    val isDarkMode = remember { PreferencesManager(context) }.isDarkMode
    // The employee list is not refreshed while this screen is shown, so employees added elsewhere
    // appear only after the screen is entered again.
    val employees = remember { localDataManager.getEmployees() }
    var shifts by remember { mutableStateOf(localDataManager.getShifts()) }
    var showForm by remember { mutableStateOf(false) }
    // Holds the shift that is waiting for delete confirmation; null means no dialog is shown.
    var deleting by remember { mutableStateOf<Shift?>(null) }

    ScreenScaffold(
        stringResource(R.string.schedule_title), isDarkMode, navController,
        addLabel = stringResource(R.string.add_shift),
        onAdd = { showForm = true }
    ) {
        // The empty message and the list are not exclusive branches, but sorting an empty list
        // emits nothing.
        if (shifts.isEmpty()) EmptyText(stringResource(R.string.no_shifts), isDarkMode)
        // Dates are compared as text. For the yyyy-mm-dd form this matches calendar order, so
        // 2026-12-01, 2026-12-02 and 2026-12-03 appear in that order. A shift whose employee is no
        // longer stored shows an empty name.
        shifts.sortedBy { it.date }.forEach { shift ->
            ItemCard(
                employees.firstOrNull { it.id == shift.employeeId }?.name ?: "",
                "${shift.date}  ${shift.startTime} - ${shift.endTime}", isDarkMode,
                onClick = null,
                onDelete = { deleting = shift }
            )
        }
    }

    if (showForm) {
        // This state is remembered inside the showForm branch, so it leaves composition when the
        // dialog closes and each new form starts with no employee selected.
        var employeeId by remember { mutableStateOf("") }
        var expanded by remember { mutableStateOf(false) }
        FormDialog(
            title = stringResource(R.string.add_shift),
            labels = listOf(R.string.select_date, R.string.start_time, R.string.end_time).map { stringResource(it) },
            initial = listOf("", "", ""),
            header = { EmployeePicker(employees, employeeId, expanded, { expanded = it }, { employeeId = it }) },
            onSave = { (date, start, end) ->
                val error = when {
                    // The checks run in order and only the first failure is reported; an
                    // unselected employee wins even when the date is also bad.
                    employeeId.isEmpty() -> R.string.error_select_employee
                    // LocalDate.parse accepts only ISO text such as 2026-12-01, so an empty field
                    // or 12/01/2026 is refused.
                    runCatching { LocalDate.parse(date) }.isFailure -> R.string.error_select_date
                    // Any result of zero or less is refused, which includes an end time before the
                    // start, such as 5:00 PM to 9:00 AM.
                    calculateTimeToDecimal(start, end) <= 0 -> R.string.error_invalid_time
                    else -> null
                }
                if (error != null) {
                    // On an error the form stays open with its fields intact, so the user can
                    // correct one field and save again.
                    Toast.makeText(context, error, Toast.LENGTH_SHORT).show()
                } else {
                    localDataManager.saveShift(Shift(employeeId = employeeId, date = date, startTime = start, endTime = end))
                    // The list is read back from storage instead of appending the new Shift, so
                    // ordering and ids come from what was actually saved.
                    shifts = localDataManager.getShifts()
                    showForm = false
                    Toast.makeText(context, R.string.success_shift_added, Toast.LENGTH_SHORT).show()
                }
            },
            onDismiss = { showForm = false }
        )
    }

    // Both confirm and dismiss reset deleting to null, which is what closes the dialog.
    deleting?.let { shift ->
        ConfirmDialog(
            stringResource(R.string.confirm_delete_title), stringResource(R.string.confirm_delete_shift), stringResource(R.string.delete),
            onConfirm = {
                localDataManager.deleteShift(shift.id)
                shifts = localDataManager.getShifts()
                deleting = null
                Toast.makeText(context, R.string.success_shift_deleted, Toast.LENGTH_SHORT).show()
            },
            onDismiss = { deleting = null }
        )
    }
}
