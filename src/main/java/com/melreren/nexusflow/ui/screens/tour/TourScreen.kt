/*
 * Shows a five-step onboarding walkthrough as one composable screen. A remembered page index picks
 * which entry of a locally built page list supplies the large icon, title and description. The
 * same index drives the dot indicators and decides which navigation buttons appear. The top-right
 * close icon and the last page's button both hand control back through the caller's completion
 * callback. Every colour is a fixed value when the preferences report dark mode, and a Material
 * theme colour otherwise.
 */
package com.melreren.nexusflow.ui.screens.tour

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Calculate
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Note
import androidx.compose.material.icons.filled.People
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melreren.nexusflow.R
import com.melreren.nexusflow.data.local.PreferencesManager

/**
 * Takes only a completion callback, so whatever follows the tour, such as navigation or saving
 * that it was seen, is up to the caller.
 */
@Composable
fun TourScreen(onTourComplete: () -> Unit) {
    val context = LocalContext.current
    // remember keeps one PreferencesManager per placement of this screen, so page changes, which
    // recompose the whole function, do not build a new one each time.
    val preferencesManager = remember { PreferencesManager(context) }
    // Read as a plain property; every colour choice below branches on this single value.
    val isDarkMode = preferencesManager.isDarkMode

    // Valid values run from 0 to the last index of tourPages. The buttons below only allow steps
    // that stay inside that range. Because this uses remember rather than a saved state, the page
    // resets to 0 if the activity is recreated.
    var currentPage by remember { mutableIntStateOf(0) }

    // Rebuilt on each recomposition because stringResource must be called from composable code.
    // The list order is the page order, and its size, five, sets both the dot count and the
    // last-page check.
    val tourPages = listOf(
        TourPage(
            title = stringResource(R.string.tour_welcome_title),
            description = stringResource(R.string.tour_welcome_desc),
            icon = Icons.Default.People
        ),
        TourPage(
            title = stringResource(R.string.tour_schedule_title),
            description = stringResource(R.string.tour_schedule_desc),
            icon = Icons.Default.CalendarToday
        ),
        TourPage(
            title = stringResource(R.string.tour_employees_title),
            description = stringResource(R.string.tour_employees_desc),
            icon = Icons.Default.People
        ),
        TourPage(
            title = stringResource(R.string.tour_payroll_title),
            description = stringResource(R.string.tour_payroll_desc),
            icon = Icons.Default.Calculate
        ),
        TourPage(
            title = stringResource(R.string.tour_notes_title),
            description = stringResource(R.string.tour_notes_desc),
            icon = Icons.Default.Note
        )
    )

    // In dark mode this uses a fixed near-black instead of the theme background, so the theme's
    // own dark palette is bypassed.
    val backgroundColor = if (isDarkMode) Color(0xFF121212) else MaterialTheme.colorScheme.background

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor)
    ) {
        // Skip Button
        IconButton(
            onClick = onTourComplete,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(16.dp)
        ) {
            // The skip label doubles as the content description, so screen readers announce this
            // icon-only button.
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = stringResource(R.string.skip),
                tint = if (isDarkMode) Color(0xFFFFFFFF) else MaterialTheme.colorScheme.onBackground
            )
        }

        // Fills the Box with 32dp padding on every side and centres its children vertically, so
        // the whole block floats in the middle of the screen whatever the text length.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Icon
            Icon(
                imageVector = tourPages[currentPage].icon,
                contentDescription = null,
                modifier = Modifier.size(120.dp),
                tint = if (isDarkMode) Color(0xFFFFD700) else MaterialTheme.colorScheme.primary
            )

            Spacer(modifier = Modifier.height(32.dp))

            // Title
            Text(
                text = tourPages[currentPage].title,
                style = MaterialTheme.typography.headlineMedium,
                textAlign = TextAlign.Center,
                color = if (isDarkMode) Color(0xFFFFFFFF) else MaterialTheme.colorScheme.onBackground
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Description
            Text(
                text = tourPages[currentPage].description,
                style = MaterialTheme.typography.bodyLarge,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(horizontal = 16.dp),
                color = if (isDarkMode) Color(0xFFB0B0B0) else MaterialTheme.colorScheme.onBackground
            )

            Spacer(modifier = Modifier.height(48.dp))

            // Page Indicators
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Draws one dot per page. For example, on currentPage 2 the third dot is 12dp and
                // fully coloured, while the other four are 8dp at 30% alpha.
                repeat(tourPages.size) { index ->
                    val isSelected = index == currentPage
                    // clip comes before background, so the fill is drawn inside the circle. With
                    // the order swapped, the dot would render as a square.
                    Box(
                        modifier = Modifier
                            .padding(4.dp)
                            .size(if (isSelected) 12.dp else 8.dp)
                            .clip(CircleShape)
                            .background(
                                if (isSelected)
                                    if (isDarkMode) Color(0xFFFFD700) else MaterialTheme.colorScheme.primary
                                else
                                    if (isDarkMode) Color(0xFFB0B0B0).copy(alpha = 0.3f)
                                    else MaterialTheme.colorScheme.onBackground.copy(alpha = 0.3f)
                            )
                    )
                }
            }

            Spacer(modifier = Modifier.height(48.dp))

            // Navigation Buttons
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Back appears only from the second page on, so the decrement can never take
                // currentPage below 0.
                if (currentPage > 0) {
                    OutlinedButton(
                        onClick = { currentPage-- },
                        colors = ButtonDefaults.outlinedButtonColors(
                            contentColor = if (isDarkMode) Color(0xFFFFD700) else MaterialTheme.colorScheme.primary
                        )
                    ) {
                        Text(stringResource(R.string.back))
                    }
                } else {
                    // On the first page the weighted Spacer takes the left slot and all free
                    // width, so the Next button still sits at the right edge.
                    Spacer(modifier = Modifier.weight(1f))
                }

                // The last index is size - 1, which is 4. Next shows on pages 0 to 3, so the
                // increment can reach 4 at most and never goes past the list.
                if (currentPage < tourPages.size - 1) {
                    Button(
                        onClick = { currentPage++ },
                        colors = ButtonDefaults.buttonColors(
                            containerColor = if (isDarkMode) Color(0xFFFFD700) else MaterialTheme.colorScheme.primary,
                            contentColor = if (isDarkMode) Color(0xFF000000) else MaterialTheme.colorScheme.onPrimary
                        )
                    ) {
                        Text(stringResource(R.string.next))
                    }
                } else {
                    // The final page swaps Next for a button that calls the same callback as the
                    // skip icon, so finishing and skipping look the same to the caller.
                    Button(
                        onClick = onTourComplete,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = if (isDarkMode) Color(0xFFFFD700) else MaterialTheme.colorScheme.primary,
                            contentColor = if (isDarkMode) Color(0xFF000000) else MaterialTheme.colorScheme.onPrimary
                        )
                    ) {
                        // The label changes here only; the button styling matches Next so the
                        // layout does not shift on the last page.
                        Text(stringResource(R.string.get_started))
                    }
                }
            }
        }

        // Footer
        Text(
            text = stringResource(R.string.footer_text),
            style = MaterialTheme.typography.bodySmall,
            color = if (isDarkMode) Color(0xFFB0B0B0) else MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f),
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(16.dp)
        )
    }
}
