/*
 * Composables shared by the list screens and the payroll screen. They cover a scaffold with title,
 * back arrow, optional add button and a scrolling content column; list cards; confirm and form
 * dialogs; a text field; and an employee dropdown. Each one takes isDarkMode and picks either
 * fixed dark colours or MaterialTheme roles. None of them holds app data; they report clicks and
 * edits through callbacks. FormDialog alone keeps state of its own, the texts being typed.
 */
package com.melreren.nexusflow.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.melreren.nexusflow.R
import com.melreren.nexusflow.data.model.Employee

// Parts shared by the screens. Colours follow PayrollScreen: fixed ones in dark mode, the theme's otherwise.

@Composable
fun ScreenTitle(title: String, isDarkMode: Boolean) {
    // In dark mode the title is a fixed gold. Otherwise it uses onPrimary so it contrasts with the
    // primary-coloured top bar that ScreenScaffold draws.
    Text(title, color = if (isDarkMode) Color(0xFFFFD700) else MaterialTheme.colorScheme.onPrimary)
}

@Composable
fun BackIcon(navController: NavController, isDarkMode: Boolean) {
    // Pops one entry off the NavController back stack, returning to the screen below it.
    IconButton(onClick = { navController.popBackStack() }) {
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(R.string.back),
            tint = if (isDarkMode) Color.White else MaterialTheme.colorScheme.onPrimary
        )
    }
}

/** Scaffold with the top bar, an optional add button and a scrolling column for the content. */
@Composable
fun ScreenScaffold(
    title: String,
    isDarkMode: Boolean,
    navController: NavController?,
    addLabel: String? = null,
    onAdd: () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit
) {
    // A null navController, as the dashboard passes, leaves the top bar without a back arrow. The
    // content column applies the Scaffold's padding first, so nothing slides under the top bar. It
    // then scrolls, then adds its own 16 dp inner padding. Content placed in it should not itself
    // scroll vertically, since Compose does not allow nesting such scrolling inside
    // verticalScroll.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { ScreenTitle(title, isDarkMode) },
                navigationIcon = { if (navController != null) BackIcon(navController, isDarkMode) },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = if (isDarkMode) Color(0xFF121212) else MaterialTheme.colorScheme.primary
                )
            )
        },
        floatingActionButton = {
            if (addLabel != null) {
                // Shown only when addLabel is set. Tapping it only calls onAdd; the caller decides
                // what opens.
                ExtendedFloatingActionButton(
                    onClick = onAdd,
                    containerColor = if (isDarkMode) Color(0xFFFFD700) else MaterialTheme.colorScheme.primaryContainer
                ) {
                    // The text beside the icon already names the action, so the icon carries no
                    // description.
                    Icon(Icons.Default.Add, contentDescription = null)
                    Text(addLabel)
                }
            }
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .background(if (isDarkMode) Color(0xFF121212) else MaterialTheme.colorScheme.background)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            content = content
        )
    }
}

@Composable
fun EmptyText(text: String, isDarkMode: Boolean) {
    // Placeholder line for an empty list, drawn in a muted grey in dark mode.
    Text(text, color = if (isDarkMode) Color(0xFFB0B0B0) else MaterialTheme.colorScheme.onBackground)
}

/** One list entry: a click opens it (when onClick is given), the bin asks to delete it. */
@Composable
fun ItemCard(title: String, subtitle: String, isDarkMode: Boolean, onClick: (() -> Unit)?, onDelete: () -> Unit) {
    // With onClick null the card is not clickable at all and shows no ripple. The bin is its own
    // IconButton, which takes its taps itself, so deleting does not also open the item.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = onClick != null) { onClick?.invoke() },
        colors = CardDefaults.cardColors(
            containerColor = if (isDarkMode) Color(0xFF1E1E1E) else MaterialTheme.colorScheme.surface
        )
    ) {
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the two texts all the width the bin leaves, which keeps the bin at
            // the right edge.
            Column(modifier = Modifier.weight(1f)) {
                Text(title, style = MaterialTheme.typography.titleMedium, color = if (isDarkMode) Color.White else MaterialTheme.colorScheme.onSurface)
                Text(subtitle, color = if (isDarkMode) Color(0xFFB0B0B0) else MaterialTheme.colorScheme.onSurface)
            }
            // onDelete only starts the deletion. The screens show ConfirmDialog before anything is
            // removed.
            IconButton(onClick = onDelete) {
                Icon(Icons.Default.Delete, contentDescription = stringResource(R.string.delete), tint = if (isDarkMode) Color(0xFFFFD700) else MaterialTheme.colorScheme.primary)
            }
        }
    }
}

@Composable
fun ConfirmDialog(title: String, message: String, confirmLabel: String, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // Tapping outside the dialog and tapping Cancel both call onDismiss; only the confirm button
    // calls onConfirm. The dialog holds no state, so the caller must stop showing it in both
    // cases.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = { Text(message) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(confirmLabel) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } }
    )
}

@Composable
fun Field(label: String, value: String, onValueChange: (String) -> Unit, isDarkMode: Boolean = false) {
    // singleLine stops Enter from adding line breaks. FormDialog calls this without isDarkMode, so
    // text in its fields always uses onSurface.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = { Text(label) },
        singleLine = true,
        textStyle = TextStyle(color = if (isDarkMode) Color.White else MaterialTheme.colorScheme.onSurface),
        modifier = Modifier.fillMaxWidth()
    )
}

/** Add/edit dialog: one text field per label, started from initial; onSave gets the texts as typed. */
@Composable
fun FormDialog(
    title: String,
    labels: List<String>,
    initial: List<String>,
    onSave: (List<String>) -> Unit,
    onDismiss: () -> Unit,
    header: @Composable () -> Unit = {}
) {
    // Keyed on nothing, this keeps the first initial list for as long as the dialog stays
    // composed. The screens drop the dialog when it closes, so opening it for another item starts
    // fresh from that item's values. initial needs at least as many entries as labels, since field
    // i reads values[i].
    val values = remember { initial.map { mutableStateOf(it) } }
    // Save hands over every value trimmed, so "  Ann " becomes "Ann", and the callers' empty
    // checks also catch input made only of spaces. The dialog never closes itself; callers hide it
    // after a successful save or on onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Optional content drawn above the fields; it is empty by default.
                header()
                // Labels and values are matched by position, so field i edits values[i] only.
                labels.forEachIndexed { i, label -> Field(label, values[i].value, { values[i].value = it }) }
            }
        },
        confirmButton = { TextButton(onClick = { onSave(values.map { it.value.trim() }) }) { Text(stringResource(R.string.save)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } }
    )
}

/** Button that opens a menu of the kept employees; shows select_employee until one is picked. */
@Composable
fun EmployeePicker(
    employees: List<Employee>,
    selectedEmployeeId: String,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    onSelectedEmployeeIdChange: (String) -> Unit
) {
    // The Box anchors the DropdownMenu to the button, so the menu opens over it.
    Box {
        OutlinedButton(onClick = { onExpandedChange(true) }, modifier = Modifier.fillMaxWidth()) {
            // When the selected id matches no kept employee, as before any pick or after that
            // employee is deleted, the button shows the select_employee text instead of a name.
            Text(employees.firstOrNull { it.id == selectedEmployeeId }?.name ?: stringResource(R.string.select_employee))
        }
        // The open state belongs to the caller. Tapping outside asks to close through
        // onExpandedChange(false). Picking an item reports its id first and then closes the menu.
        DropdownMenu(expanded = expanded, onDismissRequest = { onExpandedChange(false) }) {
            employees.forEach { employee ->
                DropdownMenuItem(
                    text = { Text(employee.name) },
                    onClick = {
                        onSelectedEmployeeIdChange(employee.id)
                        onExpandedChange(false)
                    }
                )
            }
        }
    }
}
