/*
 * Contract for a view that inflates its layout into an optional container and may return no view.
 */
package sg.com.selsadex.app.views.bnavigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

interface BaseView {
    fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
}
