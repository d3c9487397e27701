/*
 * Lists the stored employees and lets the user add, edit and delete them. The list is held in
 * Compose state and re-read from LocalDataManager after every save or delete, so the screen always
 * shows what was actually stored. showForm and editing decide between an add and an edit
 * FormDialog. deleting holds the employee awaiting confirmation. Input is checked before anything
 * is saved, and each outcome is reported with a toast.
 */
package com.melreren.nexusflow.ui.screens.employees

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
import com.melreren.nexusflow.data.model.Employee
import com.melreren.nexusflow.ui.screens.ConfirmDialog
import com.melreren.nexusflow.ui.screens.EmptyText
import com.melreren.nexusflow.ui.screens.FormDialog
import com.melreren.nexusflow.ui.screens.ItemCard
import com.melreren.nexusflow.ui.screens.ScreenScaffold

@Composable
fun EmployeesScreen(navController: NavController, localDataManager: LocalDataManager) {
    val context = LocalContext.current
    // The PreferencesManager is created once and kept for this composition, just to read the
    // dark-mode flag. The flag itself is read again on every recomposition but not observed.
    val isDarkMode = remember { PreferencesManager(context) }.isDarkMode
    // Read once, when the screen first composes. Later changes appear only through the explicit
    // reloads below.
    var employees by remember { mutableStateOf(localDataManager.getEmployees()) }
    var showForm by remember { mutableStateOf(false) }
    // null while adding, the employee while editing
    var editing by remember { mutableStateOf<Employee?>(null) }
    var deleting by remember { mutableStateOf<Employee?>(null) }

    ScreenScaffold(
        stringResource(R.string.employees_title), isDarkMode, navController,
        addLabel = stringResource(R.string.add_employee),
        onAdd = { editing = null; showForm = true }
    ) {
        if (employees.isEmpty()) EmptyText(stringResource(R.string.no_employees), isDarkMode)
        // The subtitle is, for example, "Cook · $15.5/h". The rate is printed with
        // Double.toString, so a rate of 15 shows as 15.0.
        employees.forEach { employee ->
            ItemCard(
                employee.name, "${employee.position} · $${employee.hourlyRate}/h", isDarkMode,
                onClick = { editing = employee; showForm = true },
                onDelete = { deleting = employee }
            )
        }
    }

    if (showForm) {
        // Copied into a local val so the null checks below hold for the whole dialog; the
        // delegated state itself cannot be smart-cast.
        val employee = editing
        // The fields are name, position, email, phone and rate, in that order. onSave destructures
        // them in the same order, so the two lists must change together. Editing prefills the
        // fields from the employee; adding starts with five empty strings.
        FormDialog(
            title = stringResource(if (employee == null) R.string.add_employee else R.string.edit_employee),
            labels = listOf(R.string.employee_name, R.string.employee_position, R.string.employee_email, R.string.employee_phone, R.string.hourly_rate).map { stringResource(it) },
            initial = employee?.run { listOf(name, position, email, phone, hourlyRate.toString()) } ?: List(5) { "" },
            onSave = { (name, position, email, phone, rateText) ->
                val rate = rateText.toDoubleOrNull()
                val error = when {
                    // Checks run in order and only the first failure is reported. Email and phone
                    // are not checked and may stay empty.
                    name.isEmpty() -> R.string.error_empty_name
                    position.isEmpty() -> R.string.error_empty_position
                    rate == null || rate < 0 -> R.string.error_invalid_rate
                    else -> null
                }
                if (error != null) {
                    Toast.makeText(context, error, Toast.LENGTH_SHORT).show()
                } else {
                    // rate!! cannot throw here, because this branch is reached only when the rate
                    // check above found a number. The new Employee gets a fresh UUID.
                    val saved = Employee(name = name, position = position, email = email, phone = phone, hourlyRate = rate!!)
                    // When editing, the old id is kept, so upsert replaces the stored entry
                    // instead of appending a second one.
                    localDataManager.saveEmployee(if (employee == null) saved else saved.copy(id = employee.id))
                    // Reloading from storage, instead of patching the list in memory, keeps the
                    // shown order equal to the stored order.
                    employees = localDataManager.getEmployees()
                    showForm = false
                    Toast.makeText(context, if (employee == null) R.string.success_employee_added else R.string.success_employee_updated, Toast.LENGTH_SHORT).show()
                }
            },
            onDismiss = { showForm = false }
        )
    }

    // The dialog shows while an employee is marked for deletion. Both buttons clear the mark,
    // which removes the dialog.
    deleting?.let { employee ->
        ConfirmDialog(
            stringResource(R.string.confirm_delete_title), stringResource(R.string.confirm_delete_employee), stringResource(R.string.delete_employee),
            onConfirm = {
                localDataManager.deleteEmployee(employee.id)
                employees = localDataManager.getEmployees()
                deleting = null
                Toast.makeText(context, R.string.success_employee_deleted, Toast.LENGTH_SHORT).show()
            },
            onDismiss = { deleting = null }
        )
    }
}
