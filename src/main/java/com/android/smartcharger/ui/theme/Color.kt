/*
 * Fully opaque ARGB colour constants for the app's interface.
 */
package com.android.smartcharger.ui.theme

import androidx.compose.ui.graphics.Color

val BatteryFillCyan = Color(0xFF4DD0E1)
val BatteryGreen = Color(0xFF43A047)
val PrimaryOrange = Color(0xFFEF6C00)
