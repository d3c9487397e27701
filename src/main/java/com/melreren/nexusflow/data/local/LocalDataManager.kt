/*
 * Stores each of the three record kinds as one JSON array string under its own key. load and store
 * do the Gson conversion in both directions. upsert and the delete methods each read the whole
 * list, change it in memory and write the whole list back, so every change costs a full parse and
 * a full serialise of that kind's list.
 */
package com.melreren.nexusflow.data.local

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melreren.nexusflow.data.model.Employee
import com.melreren.nexusflow.data.model.Note
import com.melreren.nexusflow.data.model.Shift

/**
 * Keeps employees, shifts and notes as JSON lists in their own SharedPreferences file, so clearing
 * them leaves the settings alone.
 */
class LocalDataManager(context: Context) {
    private val prefs = context.getSharedPreferences("nexusflow_data", Context.MODE_PRIVATE)
    private val gson = Gson()

    /**
     * A missing key gives an empty list. TypeToken.getParameterized builds the List<T> type at
     * runtime, which is why T has to be reified.
     */
    private inline fun <reified T> load(key: String): List<T> {
        val json = prefs.getString(key, null) ?: return emptyList()
        return gson.fromJson(json, TypeToken.getParameterized(List::class.java, T::class.java).type)
    }

    /**
     * apply() writes to disk in the background, but the in-memory preferences hold the new string
     * at once, so a load straight afterwards already reads it back.
     */
    private fun store(key: String, items: List<Any>) = prefs.edit().putString(key, gson.toJson(items)).apply()

    // Replaces the item with the same id in place, or appends a new one.
    private inline fun <reified T : Any> upsert(key: String, item: T, id: (T) -> String) {
        val items = load<T>(key)
        // Example: stored ids [a, b]; saving a new b gives [a, b] with b replaced in its place,
        // and saving c gives [a, b, c]. If duplicate ids were ever stored, every match would be
        // replaced.
        store(key, if (items.any { id(it) == id(item) }) items.map { if (id(it) == id(item)) item else it } else items + item)
    }

    fun getEmployees(): List<Employee> = load("employees")
    fun saveEmployee(employee: Employee) = upsert("employees", employee) { it.id }
    fun deleteEmployee(id: String) = store("employees", getEmployees().filter { it.id != id })

    fun getShifts(): List<Shift> = load("shifts")
    fun saveShift(shift: Shift) = upsert("shifts", shift) { it.id }
    fun deleteShift(id: String) = store("shifts", getShifts().filter { it.id != id })

    fun getNotes(): List<Note> = load("notes")
    fun saveNote(note: Note) = upsert("notes", note) { it.id }
    fun deleteNote(id: String) = store("notes", getNotes().filter { it.id != id })

    /**
     * Removes all three keys at once, so every get method afterwards returns an empty list.
     */
    fun clearAllData() = prefs.edit().clear().apply()
}
