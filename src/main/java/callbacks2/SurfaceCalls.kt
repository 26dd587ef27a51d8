// Java cannot name Compose functions whose JVM names carry a hash (material3 `Surface-T9BRK9s`): the decompiled
// lambdas of this folder reach Surface with its defaults through this.
@file:JvmName("SurfaceCalls")

package callbacks2

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

@Composable
fun DefaultSurface(content: @Composable () -> Unit) = Surface(content = content)
