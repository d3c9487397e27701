/*
 * Builds a payroll screen that keeps all of its form state in one composable and hands each value,
 * with a setter lambda, to child card composables. A LaunchedEffect watches the calculator mode
 * and its four time inputs and rewrites a single result string, either by splitting a decimal hour
 * difference into hours and minutes or by parsing two 12-hour clock times through
 * calculateTimeToDecimal. Hours and pay amounts are written back through callbacks from the
 * details card, and a totals card appears only once the total hours are positive. PayrollRow lays
 * out one label and value line with styling for dark mode and totals.
 */
package com.melreren.nexusflow.ui.screens.payroll

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.melreren.nexusflow.data.local.LocalDataManager
import com.melreren.nexusflow.data.local.PreferencesManager
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Owns every piece of screen state and passes it down with setters, so child cards never hold
 * their own copies and each write here recomposes the whole screen.
 */
@Composable
fun PayrollScreen(navController: NavController, localDataManager: LocalDataManager) {
    val context = LocalContext.current
    // Remembered so one PreferencesManager is created for the composition instead of one per
    // recomposition.
    val preferencesManager = remember { PreferencesManager(context) }
    val isDarkMode = preferencesManager.isDarkMode
    // Remembered without keys, so the employee and shift lists are read once when the screen first
    // composes and later changes in localDataManager are not picked up while it stays on screen.
    val employees = remember { localDataManager.getEmployees() }
    val shifts = remember { localDataManager.getShifts() }
    // An empty id matches no employee, so selectedEmployee below stays null until one is chosen.
    var selectedEmployeeId by remember { mutableStateOf("") }
    var payPeriodStart by remember { mutableStateOf("") }
    var payPeriodEnd by remember { mutableStateOf("") }
    var deductions by remember { mutableStateOf("") }
    var calculationMode by remember { mutableStateOf(CalculationMode.DECIMAL_TO_TIME) }
    var expanded by remember { mutableStateOf(false) }
    // State variables for the 2 calculation modes
    var decimalStart by remember { mutableStateOf("") }
    var decimalEnd by remember { mutableStateOf("") }
    var clockInTime by remember { mutableStateOf("") }
    var clockOutTime by remember { mutableStateOf("") }
    // These three values are only changed through the details card callbacks; the totals card
    // stays hidden while totalHours is zero or less.
    var totalHours by remember { mutableStateOf(0.0) }
    var grossPay by remember { mutableStateOf(0.0) }
    var netPay by remember { mutableStateOf(0.0) }
    var calculatedResult by remember { mutableStateOf("") }

    // Currently selected employee, if any
    val selectedEmployee = employees.firstOrNull { it.id == selectedEmployeeId }

    // Calculate for any mode when inputs change
    LaunchedEffect(calculationMode, decimalStart, decimalEnd, clockInTime, clockOutTime) {
        // The effect restarts whenever the mode or any of the four time inputs changes, so the
        // result always reflects the latest values; other fields such as deductions do not trigger
        // it.
        when (calculationMode) {
            CalculationMode.DECIMAL_TO_TIME -> {
                if (decimalStart.isNotEmpty() && decimalEnd.isNotEmpty()) {
                    // Text that does not parse as a number counts as 0.0, so a start of "abc" with
                    // an end of "8.5" still yields a difference of 8.5, shown as "8h 30m".
                    val start = decimalStart.toDoubleOrNull() ?: 0.0
                    val end = decimalEnd.toDoubleOrNull() ?: 0.0
                    val diff = end - start
                    // A zero or negative difference clears the result, so an end before the start
                    // is not wrapped past midnight.
                    if (diff > 0) {
                        val hours = diff.toInt()
                        // Minutes are truncated, not rounded: a difference of 7.75 gives 7 hours
                        // and 0.75 * 60 = 45 minutes, so "7h 45m", while 0.999 hours gives "0h
                        // 59m".
                        val minutes = ((diff - hours) * 60).toInt()
                        calculatedResult = "${hours}h ${minutes}m"
                    } else {
                        calculatedResult = ""
                    }
                } else {
                    calculatedResult = ""
                }
            }

            CalculationMode.TIME_TO_DECIMAL -> {
                if (clockInTime.isNotEmpty() && clockOutTime.isNotEmpty()) {
                    val decimal = calculateTimeToDecimal(clockInTime, clockOutTime)
                    // The result keeps two decimals in the default locale, so 9:00 AM to 5:30 PM
                    // gives "8.50 hours"; the 0.0 returned on a parse failure and any negative
                    // overnight span both leave the result empty.
                    calculatedResult = if (decimal > 0) String.format("%.2f hours", decimal) else ""
                } else {
                    calculatedResult = ""
                }
            }
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { PayrollTitle(isDarkMode) },
                navigationIcon = {
                    PayrollNavigationIcon(
                        navController,
                        isDarkMode
                    )
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = if (isDarkMode) Color(0xFF121212) else MaterialTheme.colorScheme.primary
                )
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .background(if (isDarkMode) Color(0xFF121212) else MaterialTheme.colorScheme.background)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Time calculator
            Card(
                modifier = Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(
                    containerColor = if (isDarkMode) Color(0xFF1E1E1E) else MaterialTheme.colorScheme.surface
                ),
                elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
            ) {
                // Each setter lambda writes the screen's own state, which also restarts the
                // LaunchedEffect above when a mode or time input changes.
                PayrollInputsCard(
                    isDarkMode = isDarkMode,
                    context = context,
                    calculationMode = calculationMode,
                    onCalculationModeChange = { calculationMode = it },
                    decimalStart = decimalStart,
                    onDecimalStartChange = { decimalStart = it },
                    decimalEnd = decimalEnd,
                    onDecimalEndChange = { decimalEnd = it },
                    clockInTime = clockInTime,
                    onClockInTimeChange = { clockInTime = it },
                    clockOutTime = clockOutTime,
                    onClockOutTimeChange = { clockOutTime = it },
                    calculatedResult = calculatedResult,
                )
            }

            // Payroll Details
            Card(
                modifier = Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(
                    containerColor = if (isDarkMode) Color(0xFF1E1E1E) else MaterialTheme.colorScheme.surface
                ),
                elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
            ) {
                // The totals are passed together with their setters so values written back here
                // drive both the totals card and its visibility check below.
                PayrollDetailsCard(
                    isDarkMode = isDarkMode,
                    shifts = shifts,
                    selectedEmployee = selectedEmployee,
                    expanded = expanded,
                    onExpandedChange = { expanded = it },
                    employees = employees,
                    selectedEmployeeId = selectedEmployeeId,
                    onSelectedEmployeeIdChange = { selectedEmployeeId = it },
                    payPeriodStart = payPeriodStart,
                    onPayPeriodStartChange = { payPeriodStart = it },
                    payPeriodEnd = payPeriodEnd,
                    onPayPeriodEndChange = { payPeriodEnd = it },
                    deductions = deductions,
                    onDeductionsChange = { deductions = it },
                    totalHours = totalHours,
                    onTotalHoursChange = { totalHours = it },
                    grossPay = grossPay,
                    onGrossPayChange = { grossPay = it },
                    netPay = netPay,
                    onNetPayChange = { netPay = it }
                )
            }

            // Totals
            if (totalHours > 0) {
                // Shown only after the details card has stored a positive total hour count.
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    colors = CardDefaults.cardColors(
                        containerColor = if (isDarkMode) Color(0xFF2A2A2A) else MaterialTheme.colorScheme.primaryContainer
                    ),
                    elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
                ) {
                    PayrollTotalsCard(
                        isDarkMode = isDarkMode,
                        selectedEmployee = selectedEmployee,
                        totalHours = totalHours,
                        grossPay = grossPay,
                        deductions = deductions,
                        netPay = netPay
                    )
                }
            }
        }
    }
}

/**
 * SpaceBetween pushes the label to the left edge and the value to the right; isTotal switches both
 * texts to titleMedium. Outside dark mode the text uses onPrimaryContainer to suit the
 * primaryContainer totals card.
 */
@Composable
fun PayrollRow(label: String, value: String, isTotal: Boolean = false, isDarkMode: Boolean) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = label,
            color = if (isDarkMode) Color.White else MaterialTheme.colorScheme.onPrimaryContainer,
            style = if (isTotal) MaterialTheme.typography.titleMedium else MaterialTheme.typography.bodyMedium
        )
        Text(
            text = value,
            color = if (isDarkMode) Color.White else MaterialTheme.colorScheme.onPrimaryContainer,
            style = if (isTotal) MaterialTheme.typography.titleMedium else MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * Parses both strings as 12-hour clock times and returns end minus start in fractional hours,
 * which is negative when the end is earlier because both times fall on the same day.
 */
fun calculateTimeToDecimal(startTime: String, endTime: String): Double {
    return try {
        // The pattern expects a form such as "9:00 AM", and the AM/PM marker must match the
        // default locale's text. A new formatter is made on each call because SimpleDateFormat
        // instances are not safe to share across threads.
        val format = SimpleDateFormat("h:mm a", Locale.getDefault())
        val startDate = format.parse(startTime)
        val endDate = format.parse(endTime)

        if (startDate != null && endDate != null) {
            val diffInMillis = endDate.time - startDate.time
            // One hour is 1000 * 60 * 60 = 3,600,000 ms, so a 30,600,000 ms span becomes 8.5
            // hours.
            diffInMillis / (1000.0 * 60 * 60)
        } else {
            0.0
        }
    } catch (e: Exception) {
        // Any parse failure, such as a missing AM/PM marker, returns 0.0, which the caller treats
        // as no result.
        0.0
    }
}
