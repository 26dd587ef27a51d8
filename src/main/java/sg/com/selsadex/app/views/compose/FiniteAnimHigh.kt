package sg.com.selsadex.app.views.compose

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring

/** A spring of high stiffness, so a size change settles quickly. */
fun <T> finiteAnimHigh(): FiniteAnimationSpec<T> = spring(stiffness = Spring.StiffnessHigh)
