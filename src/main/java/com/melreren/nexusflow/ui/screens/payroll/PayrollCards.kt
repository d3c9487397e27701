/*
 * Builds the pieces of the payroll screen. PayrollInputsCard is a two-mode time calculator that
 * only draws fields and a result and reports every edit upward. PayrollDetailsCard picks an
 * employee, a pay period and deductions. On Calculate, it works out total hours, gross pay and net
 * pay from the given shifts and hands them back through callbacks. All values live in the caller,
 * which passes them in and applies the changes it is told about.
 */
package com.melreren.nexusflow.ui.screens.payroll

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.melreren.nexusflow.R
import com.melreren.nexusflow.data.model.Employee
import com.melreren.nexusflow.data.model.Shift
import com.melreren.nexusflow.ui.screens.BackIcon
import com.melreren.nexusflow.ui.screens.EmployeePicker
import com.melreren.nexusflow.ui.screens.Field
import com.melreren.nexusflow.ui.screens.ScreenTitle

/**
 * Payroll's top-bar title, using the shared gold-or-onPrimary colouring.
 */
@Composable
fun PayrollTitle(isDarkMode: Boolean) = ScreenTitle(stringResource(R.string.payroll_title), isDarkMode)

/**
 * Payroll's back arrow, which pops one entry off the back stack.
 */
@Composable
fun PayrollNavigationIcon(navController: NavController, isDarkMode: Boolean) = BackIcon(navController, isDarkMode)

/** Time calculator: decimal hours, or clock times in "h:mm a"; PayrollScreen computes calculatedResult. */
@Composable
fun PayrollInputsCard(
    isDarkMode: Boolean,
    context: Context,
    calculationMode: CalculationMode,
    onCalculationModeChange: (CalculationMode) -> Unit,
    decimalStart: String,
    onDecimalStartChange: (String) -> Unit,
    decimalEnd: String,
    onDecimalEndChange: (String) -> Unit,
    clockInTime: String,
    onClockInTimeChange: (String) -> Unit,
    clockOutTime: String,
    onClockOutTimeChange: (String) -> Unit,
    calculatedResult: String,
) {
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Tapping a chip only reports the new mode. The mode the caller passes back in decides
            // which chip looks selected and which fields appear below.
            FilterChip(
                selected = calculationMode == CalculationMode.DECIMAL_TO_TIME,
                onClick = { onCalculationModeChange(CalculationMode.DECIMAL_TO_TIME) },
                label = { Text(stringResource(R.string.time_format_decimal)) }
            )
            FilterChip(
                selected = calculationMode == CalculationMode.TIME_TO_DECIMAL,
                onClick = { onCalculationModeChange(CalculationMode.TIME_TO_DECIMAL) },
                label = { Text(stringResource(R.string.time_format_hours)) }
            )
        }
        // Each mode has its own pair of text states, so switching modes keeps whatever was typed
        // in the other pair.
        when (calculationMode) {
            CalculationMode.DECIMAL_TO_TIME -> {
                Field(stringResource(R.string.start_time), decimalStart, onDecimalStartChange, isDarkMode)
                Field(stringResource(R.string.end_time), decimalEnd, onDecimalEndChange, isDarkMode)
            }
            CalculationMode.TIME_TO_DECIMAL -> {
                Field(stringResource(R.string.start_time), clockInTime, onClockInTimeChange, isDarkMode)
                Field(stringResource(R.string.end_time), clockOutTime, onClockOutTimeChange, isDarkMode)
            }
        }
        // calculatedResult is shown exactly as given; this card computes nothing itself.
        Text(
            calculatedResult,
            style = MaterialTheme.typography.titleLarge,
            color = if (isDarkMode) Color(0xFFFFD700) else MaterialTheme.colorScheme.primary
        )
    }
}

/**
 * Employee, pay period and deductions. Calculate totals the hours of that employee's shifts dated within
 * the period (dates are "yyyy-MM-dd", so text order is date order) and hands the totals back.
 */
@Composable
fun PayrollDetailsCard(
    isDarkMode: Boolean,
    shifts: List<Shift>,
    selectedEmployee: Employee?,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    employees: List<Employee>,
    selectedEmployeeId: String,
    onSelectedEmployeeIdChange: (String) -> Unit,
    payPeriodStart: String,
    onPayPeriodStartChange: (String) -> Unit,
    payPeriodEnd: String,
    onPayPeriodEndChange: (String) -> Unit,
    deductions: String,
    onDeductionsChange: (String) -> Unit,
    totalHours: Double,
    onTotalHoursChange: (Double) -> Unit,
    grossPay: Double,
    onGrossPayChange: (Double) -> Unit,
    netPay: Double,
    onNetPayChange: (Double) -> Unit
) {
    // Context for the toast shown when Calculate is pressed with no employee chosen.
    val context = LocalContext.current
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The open state and the selected id are owned by the caller; EmployeePicker only reports
        // changes to them.
        EmployeePicker(employees, selectedEmployeeId, expanded, onExpandedChange, onSelectedEmployeeIdChange)
        Field(stringResource(R.string.pay_period_start), payPeriodStart, onPayPeriodStartChange, isDarkMode)
        Field(stringResource(R.string.pay_period_end), payPeriodEnd, onPayPeriodEndChange, isDarkMode)
        Field(stringResource(R.string.deductions), deductions, onDeductionsChange, isDarkMode)
        Button(
            onClick = {
                if (selectedEmployee == null) {
                    // Nothing is computed or reported in this case, so any earlier totals stay as
                    // they were.
                    Toast.makeText(context, R.string.error_select_employee, Toast.LENGTH_SHORT).show()
                } else {
                    // Only shifts of the chosen employee whose date lies between start and end
                    // count, with both ends included. The comparison is on text, so it follows
                    // calendar order only when the period fields are also typed as yyyy-MM-dd.
                    val hours = shifts
                        .filter { it.employeeId == selectedEmployee.id && it.date >= payPeriodStart && it.date <= payPeriodEnd }
                        .sumOf { calculateTimeToDecimal(it.startTime, it.endTime) }
                    // Example: shifts totalling 7.5 hours at a rate of 20.0 give a gross pay of
                    // 150.0. With deductions of "25", the net pay below is 125.0.
                    val gross = hours * selectedEmployee.hourlyRate
                    // All three totals are reported together and nothing is stored. The net pay is
                    // not clamped, so it goes negative when deductions exceed the gross pay.
                    onTotalHoursChange(hours)
                    onGrossPayChange(gross)
                    // Blank or non-numeric deductions count as 0, as the totals card shows them.
                    onNetPayChange(gross - (deductions.toDoubleOrNull() ?: 0.0))
                }
            },
            modifier = Modifier.fillMaxWidth()
        ) { Text(stringResource(R.string.calculate)) }
    }
}
