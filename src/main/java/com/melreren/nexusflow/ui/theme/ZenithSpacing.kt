/*
 * Fixed dp constants, a spacing scale from 0 to 80 dp plus named layout sizes, read directly with
 * no shared state.
 */
package com.melreren.nexusflow.ui.theme

import androidx.compose.ui.unit.dp

/**
 * Spacing scale used across the UI.
 */
object ZenithSpacing {
    val none = 0.dp
    val xxs = 2.dp
    val xs = 4.dp
    val sm = 8.dp
    val md = 12.dp
    val base = 16.dp
    val lg = 20.dp
    val xl = 24.dp

    val xxl = 32.dp
    val xxxl = 40.dp
    val huge = 48.dp
    val massive = 64.dp
    val giant = 80.dp

    val gutter = 16.dp
    val screenPadding = 20.dp
    val cardPadding = 20.dp

    val sectionGap = 32.dp

    /**
     * Equal to the common Android 48 dp minimum touch size.
     */
    val minTouchTarget = 48.dp
    val listItemHeight = 72.dp
    val compactListItemHeight = 56.dp
}
