package sg.com.selsadex.platform.android.mysph.login.ui

import androidx.compose.ui.tooling.preview.Preview

/** Preview of a single component of the sign-in screens, on a background. */
@Preview(showBackground = true)
annotation class ComponentPreviews
