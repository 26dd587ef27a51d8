package okio.internal

import okio.Path
import okio.Path.Companion.toPath

class a_2 {
    companion object {
        /** Keeps every path that is not a compiled class file. */
        @JvmStatic
        fun a(owner: a_2, path: Path): Boolean {
            return !path.name.endsWith(".class", ignoreCase = true)
        }

        /** Strips [base] from the path and re-roots the rest with forward slashes. */
        @JvmStatic
        fun b(path: Path, base: Path): Path {
            // If the path does not start with base's string form, removePrefix leaves it whole.
            val prefix = base.toString()
            // Backslashes become '/' so Windows-style separators resolve as path segments.
            return "/".toPath().resolve(path.toString().removePrefix(prefix).replace('\\', '/'))
        }
    }
}
