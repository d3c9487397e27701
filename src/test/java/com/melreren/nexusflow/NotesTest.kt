/*
 * Checks adding, editing and deleting notes through the UI, that the surviving edited note
 * outlives a relaunch, and that an empty title or content is refused without saving.
 */
package com.melreren.nexusflow

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class NotesTest : AppTest() {
    private fun openNotes() {
        launch("Dashboard")
        click("Notes")
        waitFor("Add Note")
    }

    private fun fill(title: String, content: String) {
        type("Title", title)
        type("Content", content)
        click("Save")
    }

    @Test
    fun addEditDeleteKeepsWhatIsLeftAcrossARestart() {
        openNotes()
        assertTrue(shown("No notes yet"))
        click("Add Note")
        fill("Order", "Milk and bread")
        click("Add Note")
        fill("Keys", "Under the till")
        assertEquals("Note saved", toast())
        // Clicking a note's title opens it for editing, and fill overwrites both fields before
        // saving.
        click("Order")
        fill("Order", "Milk, bread and eggs")
        // Index 1 is the Keys note, which the assertions after the restart confirm is the one
        // removed.
        clickIcon("Delete", 1)
        click("Delete")
        assertEquals("Note deleted", toast())

        openNotes()
        assertTrue(shown("Milk, bread and eggs"))
        assertFalse(shown("Keys"))
        // A single stored note shows that editing replaced the note rather than adding a new one.
        assertEquals(1, data.getNotes().size)
    }

    @Test
    fun emptyTitleOrContentIsRefused() {
        openNotes()
        click("Add Note")
        fill("", "Milk")
        assertEquals("Please enter a title", toast())
        fill("Order", "")
        assertEquals("Please enter some content", toast())
        assertTrue(data.getNotes().isEmpty())
    }
}
