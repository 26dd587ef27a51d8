/*
 * Hosts the customised menu fragment and reports the user's choice back to whatever launched it.
 * Callers go through createIntent, launch or launchForResult, which pass preselected ids as
 * extras, and onCreate hands those to the fragment on first creation only. The fragment calls back
 * through the Callback methods: onMenuRefresh sets a flag that survives recreation through saved
 * state, and onMenuItemClicked or onBackClick turn that flag into a refresh result before
 * finishing.
 */
package sg.com.selsadex.app.customisedmenu

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import sg.com.selsadex.app.R
import sg.com.selsadex.app.base.BaseActivity

class CustomisedMenuActivity : BaseActivity(), CustomisedMenuFragment.Callback {

    /**
     * Becomes true once the fragment reports a refresh and is never reset, so both exit paths then
     * add RESULT_REFRESH.
     */
    private var hasChildren = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customised_menu)

        // After recreation the fragment manager restores the existing fragment, so replacing it
        // again would throw away the restored fragment and its state.
        if (savedInstanceState == null) {
            // Intents from createIntent always carry these keys, and a missing id arrives as an
            // empty string rather than null.
            val selectedId = intent.getStringExtra(EXTRA_SELECTED_ID)
            val selectedNestedId = intent.getStringExtra(EXTRA_SELECTED_NESTED_ID)
            val fragment = CustomisedMenuFragment.newInstance(selectedId, selectedNestedId)

            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit()
        } else {
            // Restore state after the activity is recreated
            hasChildren = savedInstanceState.getBoolean(STATE_HAS_CHILDREN, false)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_HAS_CHILDREN, hasChildren)
    }

    override fun onMenuItemClicked(menuId: String?, nestedId: String?) {
        val resultIntent = Intent().apply {
            putNonBlankExtra(RESULT_MENU_ID, menuId)
            putNonBlankExtra(RESULT_NESTED_ID, nestedId)
            // Example: picking an item after a refresh returns the menu id, the nested id if it is
            // not blank, and refresh=true.
            if (hasChildren) putBooleanExtra(RESULT_REFRESH, true)
        }
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    override fun onMenuRefresh() {
        hasChildren = true
    }

    override fun onBackClick() {
        // Backing out without a refresh sets no result, so the caller gets the default cancelled
        // result.
        if (hasChildren) {
            val refreshIntent = Intent().apply {
                putBooleanExtra(RESULT_REFRESH, true)
            }
            setResult(RESULT_OK, refreshIntent)
        }
        finish()
    }

    fun Intent.putNonBlankExtra(key: String, value: String?): Intent {
        // Null, empty and whitespace-only values are skipped, so the caller finds no key instead
        // of a blank string.
        if (!value.isNullOrBlank()) putExtra(key, value)
        return this
    }

    fun Intent.putBooleanExtra(key: String, value: Boolean): Intent {
        putExtra(key, value)
        return this
    }

    companion object {
        const val EXTRA_SELECTED_ID = "extra_selected_id"
        const val EXTRA_SELECTED_NESTED_ID = "extra_selected_nested_id"
        const val RESULT_MENU_ID = "result_menu_id"
        const val RESULT_NESTED_ID = "result_nested_id"
        const val RESULT_REFRESH = "result_refresh"
        private const val STATE_HAS_CHILDREN = "state_needs_refresh"

        fun createIntent(context: Context, selectedId: String? = null, selectedNestedId: String? = null): Intent {
            return Intent(context, CustomisedMenuActivity::class.java).apply {
                putExtra(EXTRA_SELECTED_ID, selectedId.orEmpty())
                putExtra(EXTRA_SELECTED_NESTED_ID, selectedNestedId.orEmpty())
            }
        }

        fun launch(context: Context, selectedId: String? = null, selectedNestedId: String? = null) {
            context.startActivity(createIntent(context, selectedId, selectedNestedId))
        }

        fun launchForResult(
            fragment: Fragment,
            launcher: ActivityResultLauncher<Intent>,
            selectedId: String? = null,
            selectedNestedId: String? = null,
        ) {
            launcher.launch(createIntent(fragment.requireContext(), selectedId, selectedNestedId))
        }
    }
}
