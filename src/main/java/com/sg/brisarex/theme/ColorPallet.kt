/*
 * Supplies the app's two fixed colour schemes and helpers around them. Each scheme is built from a
 * long positional list of ARGB colours and wrapped in a lazy, so it is constructed once on first
 * read and exposed through the lightColorScheme and darkColorScheme getters. Composables pick a
 * scheme through rememberColorPallet, which keys on the dark-theme flag from LocalUiUseDarkTheme.
 * fromColorName turns a hyphenated colour name into a camel-case member name and looks it up by
 * reflection, logging and returning null on any failure, and formatHex renders a colour as an
 * eight-digit ARGB hex string.
 */
package com.sg.brisarex.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.newrelic.agent.android.instrumentation.LogInstrumentation

/**
 * Both schemes live in Kotlin lazy delegates, so their colour lists are not allocated until a
 * getter or rememberColorPallet first reads them, and later reads return the same instance.
 */
object ColorPallet {

	/** 浅色主题配色方案，首次使用时构建 */
	val lightScheme = lazy { buildLightColorScheme() }

	/** 深色主题配色方案，首次使用时构建 */
	val darkScheme = lazy { buildDarkColorScheme() }

	/** 构建浅色主题的 SphAppColorScheme */
	fun buildLightColorScheme() = SphAppColorScheme(
		Color(0xFFEAEAEA), Color(0xFF323232), Color(0xFFF4F5F7),
		Color(0xFFA80034), Color(0xFFFF8BC6), Color(0xFFB39412),
		Color(0xFFFFB500), Color(0xFF464646), Color(0xFF6F6F6F),
		Color(0xFFFFFFFF), Color(0xFF9E9E9E), Color(0xFFFFFFFF),
		Color(0xFF000000), Color(0xFFA80034), Color(0xFFFF96A7),
		Color(0xFF003866), Color(0xFF008BCA), Color(0xFFCC0F2E),
		Color(0xFFA30C25), Color(0xFFFFB500), Color(0xFFE90044),
		Color(0xFFEAEAEA), Color(0xFF464646), Color(0xFFCC0F2E),
		Color(0xFF9E9E9E), Color(0xFF464646), Color(0xFFCC0F2E),
		Color(0xFF008BCA), Color(0xFF464646), Color(0xFFFFFFFF),
		Color(0xFFA80034), Color(0xFF003866), Color(0xFF464646),
		Color(0xFF003866), Color(0xFFE0E0E0), Color(0xFFACC7E8),
		Color(0xFF6F6F6F), Color(0xFF000000), Color(0xFF000000),
		Color(0xFF6F6F6F), Color(0xFFB39412), Color(0xFF805B00),
		Color(0xFFFFFFFF), Color(0xFF9E9E9E), Color(0xFF000000),
		Color(0xFFA80034), Color(0xFFE90044), Color(0xFFFFFFFF),
		Color(0xFF464646), Color(0xFFE0E0E0), Color(0xFF6F6F6F),
		Color(0xFF9E9E9E), Color(0xFFA80034), Color(0xFF003866),
		Color(0xFF000000), Color(0xFFFFFFFF), Color(0xFFFFFFFF),
		Color(0xFFFF8BC6), Color(0xFFB39412), Color(0xFF008BCA),
		Color(0xFFCC0F2E), Color(0xFFFFFFFF), Color(0xFFF4F5F7),
		Color(0xFFF9F9F9), Color(0xFF9E9E9E), Color(0xFFEAEAEA),
		Color(0xFF1E1E1E), Color(0xFF383838), Color(0xFFFF8BC6),
		Color(0xFFFFF8F8), Color(0xFFFFFBE8), Color(0xFF003866),
		Color(0xFFEFF5FC), Color(0xFFCC0F2E), Color(0xFFFFDDE5),
		Color(0xFFA80034), Color(0xFFF6E6EB), Color(0x66000000),
		Color(0x66000000), Color(0x66FFFFFF), Color(0xD9000000),
		Color(0x33000000), Color(0x66000000), Color(0xFFFFFFFF),
		Color(0x00FFFFFF), Color(0xFFA80034), Color(0xFF771828),
		Color(0xFFFFFFFF), Color(0xFF464646), Color(0xFF383838),
		Color(0xFFFFFFFF), Color(0xFF464646), Color(0xFFEAEAEA),
		Color(0x66000000), Color(0x99000000), Color(0xFFFFFFFF),
		Color(0xFFCC0F2E), Color(0xFFFFDDE5), Color(0xFF6F6F6F),
		Color(0xFFF4F5F7), Color(0xFFFFFFFF), Color(0xFFF9F9F9),
		Color(0xFFF4F5F7), Color(0xFFEAEAEA), Color(0xFFFFFFFF),
		Color(0x66FFFFFF), Color(0xFF464646), Color(0x66464646),
		Color(0x1F464646), Color(0xFF6F6F6F), Color(0xFF9E9E9E),
		Color(0xFFE0E0E0), Color(0xFFA80034), Color(0x66A80034),
		Color(0x1FA80034), Color(0xFFF6E6EB), Color(0xFFE90044),
	)

	/** 构建深色主题的 SphAppColorScheme */
	fun buildDarkColorScheme() = SphAppColorScheme(
		Color(0xFF464646), Color(0xFFEAEAEA), Color(0xFF383838),
		Color(0xFFE90044), Color(0xFFFF8BC6), Color(0xFFFFFBE8),
		Color(0xFFFFB500), Color(0xFFE0E0E0), Color(0xFF9E9E9E),
		Color(0xFFFFFFFF), Color(0xFF9E9E9E), Color(0xFF464646),
		Color(0xFFFFFFFF), Color(0xFFFF405F), Color(0xFFFF96A7),
		Color(0xFFBECDDF), Color(0xFF4DAEDA), Color(0xFFFF6F86),
		Color(0xFFFFDDE5), Color(0xFFFFB500), Color(0xFFE90044),
		Color(0xFF323232), Color(0xFFE0E0E0), Color(0xFFFF6F86),
		Color(0xFF9E9E9E), Color(0xFFE0E0E0), Color(0xFFFF6F86),
		Color(0xFF4DAEDA), Color(0xFFE0E0E0), Color(0xFFFFFFFF),
		Color(0xFFFF405F), Color(0xFFBECDDF), Color(0xFFE0E0E0),
		Color(0xFF003866), Color(0xFFE0E0E0), Color(0xFFACC7E8),
		Color(0xFFFFFFFF), Color(0xFF000000), Color(0xFFFFFFFF),
		Color(0xFF6F6F6F), Color(0xFFB39412), Color(0xFF805B00),
		Color(0xFFFFFFFF), Color(0xFF9E9E9E), Color(0xFFFFFFFF),
		Color(0xFFA80034), Color(0xFFE90044), Color(0xFFFFFFFF),
		Color(0xFFE0E0E0), Color(0xFF464646), Color(0xFF9E9E9E),
		Color(0xFF6F6F6F), Color(0xFFFFFFFF), Color(0xFFBECDDF),
		Color(0xFFFFFFFF), Color(0xFF000000), Color(0xFFFFFFFF),
		Color(0xFFFF8BC6), Color(0xFFFFFBE8), Color(0xFF4DAEDA),
		Color(0xFFFF6F86), Color(0xFF1E1E1E), Color(0xFF383838),
		Color(0xFF323232), Color(0xFF6F6F6F), Color(0xFF464646),
		Color(0xFF1E1E1E), Color(0xFF383838), Color(0xFFFF8BC6),
		Color(0xFF66384F), Color(0xFF805B00), Color(0xFFEFF5FC),
		Color(0xFF003866), Color(0xFFFF6F86), Color(0xFF662C36),
		Color(0xFFE90044), Color(0xFF5B212B), Color(0xD9000000),
		Color(0x66000000), Color(0x66FFFFFF), Color(0xD9000000),
		Color(0x33000000), Color(0xB22A2A2A), Color(0xFF000000), Color(0x00000000),
		Color(0xFFE90044), Color(0xFFC96685), Color(0xFFFFFFFF),
		Color(0xFFE0E0E0), Color(0xFFF4F5F7), Color(0xFF464646),
		Color(0xFFE0E0E0), Color(0xFF464646), Color(0x66000000),
		Color(0x99000000), Color(0xFFFFFFFF), Color(0xFFFF6F86),
		Color(0xFF662C36), Color(0xFF9E9E9E), Color(0xFF383838),
		Color(0xFF1E1E1E), Color(0xFF323232), Color(0xFF383838),
		Color(0xFF2A2A2A), Color(0xFFFFFFFF), Color(0x66FFFFFF),
		Color(0xFFE0E0E0), Color(0x66E0E0E0), Color(0x1FE0E0E0),
		Color(0xFF9E9E9E), Color(0xFF9E9E9E), Color(0xFF6F6F6F),
		Color(0xFFE90044), Color(0x66E90044), Color(0x1FE90044),
		Color(0xFF5B212B), Color(0xFFE90044),
	)

	/** 按是否深色主题记住对应的配色方案 */
	@Composable
	fun rememberColorPallet(useDark: Boolean = LocalUiUseDarkTheme.current): SphAppColorScheme {
		// Keying remember on useDark recomputes the choice when the theme flips, while
		// recompositions with the same flag reuse the cached result. Both branches read the shared
		// lazies, so a scheme is never rebuilt. With the default argument, LocalUiUseDarkTheme
		// must be provided above this call, or its default factory throws.
		return remember(useDark) {
			if (useDark) darkColorScheme else lightColorScheme
		}
	}

	@JvmStatic
	val lightColorScheme: SphAppColorScheme get() = lightScheme.value

	/**
	 * This follows the light getter's pattern but reads darkScheme, so the dark list is built on
	 * first access.
	 */
	@JvmStatic
	val darkColorScheme: SphAppColorScheme get() = darkScheme.value

	/** 按颜色名称（短横线写法转为驼峰）通过反射取出配色中的颜色，失败时返回 null */
	@JvmStatic
	fun fromColorName(colorScheme: SphAppColorScheme, name: String?): Color? {
		// The regex step, the reflection and the cast all sit inside this try, so the caller only
		// ever gets back a colour or null.
		try {
			// Null, empty and whitespace-only names return null before any conversion, which is
			// what lets the non-null assertion below hold.
			if (name?.trim().isNullOrEmpty()) return null
			// Each hyphen followed by a word character becomes that character in upper case, e.g.
			// "logo-brand-primary" becomes "logoBrandPrimary". A name without hyphens passes
			// through unchanged apart from trimming.
			val ns = "-(\\w)".toRegex().replace(name!!.trim()) {
				it.groupValues[1].uppercase()
			}
			// The scheme's properties are private backing fields, so getDeclaredField is needed; it
			// throws NoSuchFieldException when none matches the converted name. The catch below
			// turns that into null.
			val field = SphAppColorScheme::class.java.getDeclaredField(ns) ?: return null
			field.isAccessible = true
			// A Color field holds its packed value as a long, read from the given scheme instance.
			// A field that holds no number makes getLong throw, which also ends in the catch.
			return Color(field.getLong(colorScheme).toULong())
		} catch (e: Exception) {
			// Failures are logged at info level with the exception text and are never rethrown.
			LogInstrumentation.i("ColorPallet", "无法从颜色名字中获取颜色数据：$e")
		}
		return null
	}

	/**
	 * toArgb packs alpha, red, green and blue into one Int, and %08X prints it as eight upper-case
	 * hex digits, e.g. Color(0xFFA80034) gives "#FFA80034". Zero-padding keeps a zero alpha
	 * visible, so Color(0x00FFFFFF) gives "#00FFFFFF".
	 */
	fun Color.formatHex(): String = String.format("#%08X", toArgb())
}
