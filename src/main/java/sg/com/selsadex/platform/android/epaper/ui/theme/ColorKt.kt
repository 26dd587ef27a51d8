/*
 * Declares the fully opaque Compose colour constants, grouped by hue family. The JvmName
 * annotation puts them in a class named ColorKt, so Java callers reach them as static members.
 */
@file:JvmName("ColorKt")

package sg.com.selsadex.platform.android.epaper.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Color(Long) reads each literal as ARGB, and the leading FF byte sets alpha to fully opaque.
 */
val white10 = Color(0xFFcccccc)
val white20 = Color(0xFFc5c5c7)
val white30 = Color(0xFFececec)
val white40 = Color(0xFFedecee)
val white50 = Color(0xFFe0e0e0)
val white60 = Color(0xFFf4f5f7)
val white70 = Color(0xFFf5f6f6)
val white80 = Color(0xFFedefef)

val greyBlue10 = Color(0xFFeff3f4)

val grey05 = Color(0xFFeaeaea)
val grey10 = Color(0xFF6c6c6c)
val grey20 = Color(0xFF2b2b2b)
val grey30 = Color(0xFF59585d)
val grey40 = Color(0xFF313438)
val grey50 = Color(0xFF8b8b8b)
val grey60 = Color(0xFF464646)
val grey70 = Color(0xFF4e4e4e)

val navy10 = Color(0xFF0c2b57)
val navy20 = Color(0xFF2b568f)
val navy30 = Color(0xFF6991c6)
val navy40 = Color(0xFF0c274f)

val red05 = Color(0xFFfcf7f7)
val red10 = Color(0xFFe90044)
val red20 = Color(0xFFc83c39)
val red80 = Color(0xFFa80034)

val black10 = Color(0xFF1e1e1e)
val black20 = Color(0xFF323232)
val black30 = Color(0xFF121212)

val blue10 = Color(0xFF4a90e2)

val turquoise10 = Color(0xFF039f9e)

val green60 = Color(0xFF005954)
