/*
 * Runs the same flow as the employees screen, for notes with a title and content. The list state
 * is reloaded from LocalDataManager after every change. showForm and editing pick between adding
 * and editing, and deleting holds the note awaiting confirmation.
 */
package com.melreren.nexusflow.ui.screens.notes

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
import com.melreren.nexusflow.data.model.Note
import com.melreren.nexusflow.ui.screens.ConfirmDialog
import com.melreren.nexusflow.ui.screens.EmptyText
import com.melreren.nexusflow.ui.screens.FormDialog
import com.melreren.nexusflow.ui.screens.ItemCard
import com.melreren.nexusflow.ui.screens.ScreenScaffold

@Composable
fun NotesScreen(navController: NavController, localDataManager: LocalDataManager) {
    val context = LocalContext.current
    // Dark mode is read through a remembered PreferencesManager on each recomposition and is not
    // observed for changes.
    val isDarkMode = remember { PreferencesManager(context) }.isDarkMode
    // Loaded once on first composition and refreshed only after the saves and deletes below.
    var notes by remember { mutableStateOf(localDataManager.getNotes()) }
    var showForm by remember { mutableStateOf(false) }
    // null while adding, the note while editing
    var editing by remember { mutableStateOf<Note?>(null) }
    var deleting by remember { mutableStateOf<Note?>(null) }

    ScreenScaffold(
        stringResource(R.string.notes_title), isDarkMode, navController,
        addLabel = stringResource(R.string.add_note),
        onAdd = { editing = null; showForm = true }
    ) {
        if (notes.isEmpty()) EmptyText(stringResource(R.string.no_notes), isDarkMode)
        // The card subtitle shows the whole content text as it is, with nothing shortened.
        notes.forEach { note ->
            ItemCard(note.title, note.content, isDarkMode, onClick = { editing = note; showForm = true }, onDelete = { deleting = note })
        }
    }

    if (showForm) {
        // A local copy, so the null checks below hold for the whole dialog.
        val note = editing
        // Both fields start empty when adding. The title is checked before the content. FormDialog
        // has already trimmed both, so a title made only of spaces counts as empty.
        FormDialog(
            title = stringResource(if (note == null) R.string.add_note else R.string.edit),
            labels = listOf(stringResource(R.string.note_title), stringResource(R.string.note_content)),
            initial = listOf(note?.title ?: "", note?.content ?: ""),
            onSave = { (title, content) ->
                when {
                    title.isEmpty() -> Toast.makeText(context, R.string.error_empty_note_title, Toast.LENGTH_SHORT).show()
                    content.isEmpty() -> Toast.makeText(context, R.string.error_empty_note_content, Toast.LENGTH_SHORT).show()
                    else -> {
                        // When editing, copy keeps the note's id, so upsert replaces it in place.
                        // A new Note gets a fresh id and is appended at the end of the stored
                        // list.
                        localDataManager.saveNote(note?.copy(title = title, content = content) ?: Note(title = title, content = content))
                        notes = localDataManager.getNotes()
                        showForm = false
                        Toast.makeText(context, R.string.success_note_saved, Toast.LENGTH_SHORT).show()
                    }
                }
            },
            onDismiss = { showForm = false }
        )
    }

    // Both confirm and dismiss clear deleting, which is what closes the dialog.
    deleting?.let { note ->
        ConfirmDialog(
            stringResource(R.string.confirm_delete_title), stringResource(R.string.confirm_delete_note), stringResource(R.string.delete),
            onConfirm = {
                localDataManager.deleteNote(note.id)
                notes = localDataManager.getNotes()
                deleting = null
                Toast.makeText(context, R.string.success_note_deleted, Toast.LENGTH_SHORT).show()
            },
            onDismiss = { deleting = null }
        )
    }
}
