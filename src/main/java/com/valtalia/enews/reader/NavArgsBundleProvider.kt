package com.valtalia.enews.reader

import android.os.Bundle

import androidx.fragment.app.Fragment

/**
 * Supplies the navigation arguments bundle of a fragment.
 *
 * @property fragment Fragment whose arguments are returned.
 */
internal class NavArgsBundleProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        // Fails fast: a fragment opened without arguments throws IllegalStateException instead of
        // getting an empty bundle.
        return fragment.arguments ?: kotlin.run { throw IllegalStateException("Fragment " + fragment + " has null arguments") }

    }
}
