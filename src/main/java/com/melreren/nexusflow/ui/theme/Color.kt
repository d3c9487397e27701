/*
 * Theme colors as top-level Compose Color constants, each built from a literal read as 0xAARRGGBB,
 * so the first byte is alpha and 0xFF means fully opaque. Most roles come as light and dark
 * variants, and each base color sits beside an On- partner in the same group. Many hex values
 * repeat across roles and modes, so editing one constant does not change the others that share its
 * value.
 */
package com.melreren.nexusflow.ui.theme

import androidx.compose.ui.graphics.Color

// ==================== PALETA PRINCIPAL — MODO CLARO ====================

val Primary              = Color(0xFF5856D6)
val OnPrimary            = Color(0xFFFFFFFF)

val PrimaryContainer     = Color(0xFFE5E4FF)
val OnPrimaryContainer   = Color(0xFF1A0E5C)

// ==================== PALETA PRINCIPAL — MODO ESCURO ====================

val PrimaryDark          = Color(0xFF5E5CE6)
/**
 * PrimaryDark above is Primary with red and green raised by 6 and blue by 16, so the two modes
 * keep nearly the same accent.
 */
val OnPrimaryDark        = Color(0xFF2E1065)

val PrimaryContainerDark = Color(0xFF453A7B)
/**
 * Equals the light PrimaryContainer, 0xFFE5E4FF, so one value is the container fill in light mode
 * and the On-container color in dark mode.
 */
val OnPrimaryContainerDark = Color(0xFFE5E4FF)

// ==================== SECONDARY ====================

val Secondary            = Color(0xFF625B71)
val OnSecondary          = Color(0xFFFFFFFF)

val SecondaryContainer   = Color(0xFFE8DEF8)
val OnSecondaryContainer = Color(0xFF1D192B)

val SecondaryDark        = Color(0xFFCCC2DC)
val OnSecondaryDark      = Color(0xFF332D41)

val SecondaryContainerDark = Color(0xFF4A4458)
/**
 * As with primary, the dark On-container value equals the light container fill; the tertiary,
 * error and semantic groups below repeat this.
 */
val OnSecondaryContainerDark = Color(0xFFE8DEF8)

// ==================== TERCIARIOS ====================

val Tertiary             = Color(0xFF7D5260)
val OnTertiary           = Color(0xFFFFFFFF)

val TertiaryContainer    = Color(0xFFFFD8E4)
val OnTertiaryContainer  = Color(0xFF31111D)

val TertiaryDark         = Color(0xFFEFB8C8)
val OnTertiaryDark       = Color(0xFF492532)

val TertiaryContainerDark = Color(0xFF633B48)
val OnTertiaryContainerDark = Color(0xFFFFD8E4)

// ==================== ESTADOS ====================

val Error                = Color(0xFFBA1A1A)
val OnError              = Color(0xFFFFFFFF)

val ErrorContainer       = Color(0xFFFFDAD6)
val OnErrorContainer     = Color(0xFF410002)

val ErrorDark            = Color(0xFFFFB4AB)
val OnErrorDark          = Color(0xFF690005)

val ErrorContainerDark   = Color(0xFF93000A)
val OnErrorContainerDark = Color(0xFFFFDAD6)

// ==================== BACKGROUNDS / SURFACES ====================

val BackgroundLight        = Color(0xFFF2F2F7)
/**
 * 0xFF1C1B1F is shared by OnBackgroundLight, OnSurfaceLight, SurfaceContainerLowDark and
 * SurfaceDimDark.
 */
val OnBackgroundLight      = Color(0xFF1C1B1F)

val SurfaceLight           = Color(0xFFFFFFFF)
val OnSurfaceLight         = Color(0xFF1C1B1F)

/**
 * Pure opaque black; every dark surface and container value below is lighter, down to
 * SurfaceContainerLowestDark at 0xFF0F0D13.
 */
val BackgroundDark         = Color(0xFF000000)
val OnBackgroundDark       = Color(0xFFE6E1E5)

val SurfaceDark            = Color(0xFF1C1C1E)
val OnSurfaceDark          = Color(0xFFE6E1E5)

// ==================== SURFACE VARIANT ====================

val SurfaceVariantLight        = Color(0xFFE7E0EC)
val OnSurfaceVariantLight      = Color(0xFF49454F)

/**
 * Reuses OnSurfaceVariantLight's value, which OutlineVariantDark repeats too.
 */
val SurfaceVariantDark         = Color(0xFF49454F)
val OnSurfaceVariantDark       = Color(0xFFCAC4D0)

// =========================================================================================
// ==================== SURFACE CONTAINERS ====================
// =========================================================================================

// LIGHT
val SurfaceContainerLight        = Color(0xFFF8F8FC)
/**
 * Light containers darken as the tier rises: Lowest FFFFFF, Low FEFBFF, base F8F8FC, High F1F1F5,
 * Highest EAEAEE.
 */
val SurfaceContainerHighLight    = Color(0xFFF1F1F5)
val SurfaceContainerHighestLight = Color(0xFFEAEAEE)
val SurfaceContainerLowLight     = Color(0xFFFEFBFF)
val SurfaceContainerLowestLight  = Color(0xFFFFFFFF)
val SurfaceDimLight              = Color(0xFFDED8E1)
val SurfaceBrightLight           = Color(0xFFFFFFFF)

// DARK
val SurfaceContainerDark        = Color(0xFF1E1E21)
/**
 * Dark containers run the other way, lightening from Lowest 0F0D13 through Low 1C1B1F, base 1E1E21
 * and High 29292C to Highest 34343A.
 */
val SurfaceContainerHighDark    = Color(0xFF29292C)
val SurfaceContainerHighestDark = Color(0xFF34343A)
val SurfaceContainerLowDark     = Color(0xFF1C1B1F)
val SurfaceContainerLowestDark  = Color(0xFF0F0D13)
val SurfaceDimDark              = Color(0xFF1C1B1F)
val SurfaceBrightDark           = Color(0xFF3B3B3D)

// =========================================================================================
// ==================== OUTLINES ====================
// =========================================================================================

val OutlineLight                 = Color(0xFF79747E)
val OutlineVariantLight          = Color(0xFFCAC4D0)

val OutlineDark                  = Color(0xFF938F99)
val OutlineVariantDark           = Color(0xFF49454F)

// =========================================================================================
// ==================== INVERSE COLORS ====================
// =========================================================================================

// LIGHT
val InverseSurfaceLight    = Color(0xFF313033)
val InverseOnSurfaceLight  = Color(0xFFF4EFF4)
val InversePrimaryLight    = Color(0xFFC7C5FF)

// DARK
val InverseSurfaceDark     = Color(0xFFE6E1E5)
val InverseOnSurfaceDark   = Color(0xFF313033)
/**
 * Dark inverse colors take existing values: InversePrimaryDark is Primary, InverseSurfaceDark is
 * OnSurfaceDark, and InverseOnSurfaceDark is InverseSurfaceLight.
 */
val InversePrimaryDark     = Color(0xFF5856D6)

// =========================================================================================
// ==================== SCRIM ====================
// =========================================================================================

val Scrim = Color(0xFF000000)

// =========================================================================================
// ==================== GLASSMORPHISM ====================
// =========================================================================================

// LIGHT
val GlassSurfaceLight      = Color(0xE6FFFFFF)
/**
 * Glass colors use partial alpha: 0xE6 above is 230/255, about 90% opaque white, while this
 * stroke's 0x1F is 31/255, about 12% black.
 */
val GlassStrokeLight       = Color(0x1F000000)

// DARK
val GlassSurfaceDark       = Color(0xD91C1C1E)
/**
 * 0xD9 above is 217/255, about 85% of SurfaceDark's RGB, and this stroke's 0x33 is 51/255, exactly
 * 20% white.
 */
val GlassStrokeDark        = Color(0x33FFFFFF)

// =========================================================================================
// ==================== EXTRA ====================
// =========================================================================================

val GlassHighlightLight    = Color(0xFFFFFFFF)
/**
 * 0x26 is 38/255, about 15% white, while the light highlight is fully opaque white.
 */
val GlassHighlightDark     = Color(0x26FFFFFF)

/**
 * Ripples share alpha 0x1F, about 12%, over the RGB of Primary and PrimaryDark respectively.
 */
val RippleLight            = Color(0x1F5856D6)
val RippleDark             = Color(0x1F5E5CE6)

val HoverLight             = Color(0x0A5856D6)
val HoverDark              = Color(0x145E5CE6)

val FocusLight             = Color(0x1F5856D6)
val FocusDark              = Color(0x295E5CE6)

/**
 * Alphas rise from hover to focus to pressed: light 0x0A, 0x1F, 0x29 (about 4%, 12%, 16%), dark
 * 0x14, 0x29, 0x33 (about 8%, 16%, 20%).
 */
val PressedLight           = Color(0x295856D6)
val PressedDark            = Color(0x335E5CE6)

/**
 * 0x80 is 128/255, just over 50%, over the RGB of PrimaryContainer and PrimaryContainerDark.
 */
val SelectedLight          = Color(0x80E5E4FF)
val SelectedDark           = Color(0x80453A7B)

// =========================================================================================
// ==================== SHADOWS ====================
// =========================================================================================

val ShadowSoft             = Color(0x145856D6)
/**
 * Together with ShadowSoft above, shadow alphas step 0x14, 0x1F, 0x29, 0x40 (about 8%, 12%, 16%,
 * 25%) over Primary's RGB; ShadowMedium equals RippleLight and FocusLight.
 */
val ShadowMedium           = Color(0x1F5856D6)
val ShadowHard             = Color(0x295856D6)
val ShadowPrimaryGlow      = Color(0x405856D6)

// =========================================================================================
// ==================== SEMANTIC COLORS ====================
// =========================================================================================

// SUCCESS
val SuccessLight            = Color(0xFF10B981)
/**
 * Each light semantic color pairs with opaque white as its On- value.
 */
val OnSuccessLight          = Color(0xFFFFFFFF)
val SuccessContainerLight   = Color(0xFFD1FAE5)
val OnSuccessContainerLight = Color(0xFF022C22)

val SuccessDark             = Color(0xFF34D399)
val OnSuccessDark           = Color(0xFF064E3B)
val SuccessContainerDark    = Color(0xFF047857)
val OnSuccessContainerDark  = Color(0xFFD1FAE5)

// WARNING
val WarningLight            = Color(0xFFF59E0B)
val OnWarningLight          = Color(0xFFFFFFFF)
val WarningContainerLight   = Color(0xFFFEF3C7)
val OnWarningContainerLight = Color(0xFF451A03)

val WarningDark             = Color(0xFFFBBF24)
val OnWarningDark           = Color(0xFF78350F)
val WarningContainerDark    = Color(0xFFB45309)
val OnWarningContainerDark  = Color(0xFFFEF3C7)

// INFO
val InfoLight               = Color(0xFF3B82F6)
val OnInfoLight             = Color(0xFFFFFFFF)
val InfoContainerLight      = Color(0xFFDBEAFE)
val OnInfoContainerLight    = Color(0xFF172554)

val InfoDark                = Color(0xFF60A5FA)
val OnInfoDark              = Color(0xFF1E3A8A)
val InfoContainerDark       = Color(0xFF1D4ED8)
/**
 * Equals InfoContainerLight, the same container swap the success and warning groups use.
 */
val OnInfoContainerDark     = Color(0xFFDBEAFE)
