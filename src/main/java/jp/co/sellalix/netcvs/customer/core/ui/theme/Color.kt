/*
 * Defines the palette as ARGB Color constants, each with full alpha; the theme uses only Green as
 * primary and Orange as secondary, so the other constants are not part of the Material palette.
 */
package jp.co.sellalix.netcvs.customer.core.ui.theme

import androidx.compose.ui.graphics.Color

val Green = Color(0xFF008837)
val LightGreen = Color(0xFFB8DFC6)
val LightTealGreen = Color(0xFFE5F3EA)

val Orange = Color(0xFFFF6600)
val Red = Color(0xFFFF0000)
val LightRed = Color(0xFFFFE5E5)
val LightBlue = Color(0xFF0099E8)
val Blue = Color(0xFF004BB0)
val Black = Color(0xFF1A1A1A)
val DarkGray = Color(0xFF4D4D4D)
val FontGray1 = Color(0xFF666666)
val FontGray2 = Color(0xFFB3B3B3)
val SecondaryOutlinedButtonBorderColor = Color(0xFFCCCCCC)
val BaseGray3 = Color(0xFFD0D0D0)
val VeryLightGray = Color(0xFFE7E7E7)
val LightGray = Color(0xFFEBEBEB)
val ImageGray = Color(0xFFF0F0F0)
val AreaLightGray = Color(0xFFF5F5F5)
val White = Color(0xFFFFFFFF)
