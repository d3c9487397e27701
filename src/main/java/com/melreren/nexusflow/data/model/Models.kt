/*
 * Plain data classes for the stored records. Each gets a random UUID string as its id when none is
 * passed. LocalDataManager's upsert matches records on that id, so a copy that keeps the id
 * replaces the stored record.
 */
package com.melreren.nexusflow.data.model

import java.util.UUID

data class Employee(
    val id: String = UUID.randomUUID().toString(),
    val name: String,
    val position: String,
    val email: String,
    val phone: String,
    val hourlyRate: Double
)

/**
 * date is "yyyy-MM-dd", so dates sort as text; times are "h:mm a", as calculateTimeToDecimal reads them.
 */
data class Shift(
    val id: String = UUID.randomUUID().toString(),
    val employeeId: String,
    val date: String,
    val startTime: String,
    val endTime: String
)

data class Note(
    val id: String = UUID.randomUUID().toString(),
    val title: String,
    val content: String
)
