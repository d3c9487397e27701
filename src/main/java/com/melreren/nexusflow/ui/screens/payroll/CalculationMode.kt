/*
 * Names two opposite conversion directions: decimal to time, and time to decimal.
 */
package com.melreren.nexusflow.ui.screens.payroll

enum class CalculationMode {
    DECIMAL_TO_TIME,
    TIME_TO_DECIMAL
}
