/*
 * Renders a read-only payroll summary: total hours, hourly rate, gross pay, deductions and net
 * pay, each as a PayrollRow, with net pay marked as the total. Every figure arrives already
 * computed, so the card only formats it as text. Amounts get two decimals and a dollar sign, and
 * dark mode swaps the heading to a fixed gold colour.
 */
package com.melreren.nexusflow.ui.screens.payroll

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melreren.nexusflow.R
import com.melreren.nexusflow.data.model.Employee

/**
 * Shows the totals that PayrollScreen keeps; it never writes them.
 */
@Composable
fun ColumnScope.PayrollTotalsCard(
    isDarkMode: Boolean,
    selectedEmployee: Employee?,
    totalHours: Double,
    grossPay: Double,
    deductions: String,
    netPay: Double
) {
    // The column spaces every child 8dp apart, so the Spacers below add to that gap rather than
    // replace it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The heading is a literal rather than a string resource, so it stays in English while the
        // row labels follow the locale.
        Text("Payroll Summary", style = MaterialTheme.typography.titleLarge, color = if (isDarkMode) Color(0xFFFFD700) else MaterialTheme.colorScheme.onPrimaryContainer)
        Spacer(modifier = Modifier.height(8.dp))
        // format uses the default locale, so 7.5 may render as "7.50 hours" or "7,50 hours".
        PayrollRow(stringResource(R.string.total_hours), "%.2f hours".format(totalHours), isDarkMode = isDarkMode)
        // The rate is concatenated rather than formatted, so 25.0 shows as "$25.0", and no
        // selected employee shows "$0.0".
        PayrollRow(stringResource(R.string.hourly_rate), "$" + (selectedEmployee?.hourlyRate ?: 0.0), isDarkMode = isDarkMode)
        // Gross pay is formatted to two decimals, so 250.0 shows as "$250.00".
        PayrollRow(stringResource(R.string.gross_pay), "$%.2f".format(grossPay), isDarkMode = isDarkMode)
        // Deductions arrive as raw text. Blank or non-numeric input falls back to 0.0 instead of
        // throwing, so "12.5" shows "$12.50" and "abc" shows "$0.00".
        PayrollRow(stringResource(R.string.deductions), "$%.2f".format(deductions.toDoubleOrNull() ?: 0.0), isDarkMode = isDarkMode)
        // This Spacer sits between two 8dp gaps, so net pay ends up 24dp below deductions and
        // stands apart from the other rows.
        Spacer(modifier = Modifier.height(8.dp))
        PayrollRow(stringResource(R.string.net_pay), "$%.2f".format(netPay), isTotal = true, isDarkMode)
    }
}
