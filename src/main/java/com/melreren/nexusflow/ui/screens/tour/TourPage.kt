/*
 * Immutable record of one page, holding its title, description text and vector icon.
 */
package com.melreren.nexusflow.ui.screens.tour

import androidx.compose.ui.graphics.vector.ImageVector

data class TourPage(
    val title: String,
    val description: String,
    val icon: ImageVector
)
