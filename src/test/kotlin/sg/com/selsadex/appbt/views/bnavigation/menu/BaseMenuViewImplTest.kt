/*
 * Inflates the menu view in an AppCompat-themed context. It feeds the view sections and a locale
 * through the same observers the view model drives. It then checks that the sections adapter and
 * the edition radio buttons pass taps on to the registered listeners.
 */
package sg.com.selsadex.appbt.views.bnavigation.menu

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.model.SectionItem
import sg.com.selsadex.appbt.views.bnavigation.menu.listeners.OnLocaleChangedListener
import sg.com.selsadex.appbt.views.bnavigation.menu.listeners.OnSectionClickListener
import sg.com.selsadex.appbt.views.bnavigation.menu.observers.LocaleActionObserver
import sg.com.selsadex.appbt.views.bnavigation.menu.observers.SectionListActionObserver

@RunWith(RobolectricTestRunner::class)
class BaseMenuViewImplTest {

    @Test
    fun menuListsTheSectionsItIsGivenAndHandsOnTheTappedSectionAndTheChosenEdition() {
        // The view under test, which the observers below update.
        val menuView = BaseMenuViewImpl()
        // The menu is shown inside the app's activities, whose themes descend from AppCompat's.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        // No container and no saved state are given. The returned root is searched for the list
        // and the radio buttons.
        val root = menuView.inflate(LayoutInflater.from(context), null, null)
        val tapped = mutableListOf<String>()
        val editions = mutableListOf<MenuView.DeviceLocale>()
        // Records the code of each tapped section.
        menuView.setOnSectionClickedListener(object : OnSectionClickListener {
            override fun onItemClicked(section: SectionItem) { tapped += section.code }
        })
        // Records each edition reported by the radio group.
        menuView.setLocaleCheckedListener(object : OnLocaleChangedListener {
            override fun onCheckChanged(deviceLocale: MenuView.DeviceLocale) { editions += deviceLocale }
        })

        // The view model's actions reach the view through the menu's observers.
        SectionListActionObserver(menuView).onChanged(
            MenuView.SectionListAction.LoadSections(listOf(SectionItem(code = "sg", name = "Singapore"), SectionItem(code = "world", name = "World")))
        )
        // Switching to SINGAPORE should leave the Singapore radio button checked.
        LocaleActionObserver(menuView).onChanged(MenuView.LocaleAction.SwitchLocale(MenuView.DeviceLocale.SINGAPORE))

        val sections: RecyclerView = root.findViewById(R.id.recyclerViewMoreSections)
        // The adapter is already set on the list when the view is inflated, so the cast expects
        // that type.
        val adapter = sections.adapter as MenuSectionsAdapter
        assertEquals(2, adapter.itemCount)
        // Creates a row with the list as its parent and view type 0.
        val row = adapter.onCreateViewHolder(sections, 0)
        // Position 1 holds the World section, so the click should report the code "world".
        adapter.onBindViewHolder(row, 1)
        row.itemView.performClick()
        assertEquals(listOf("world"), tapped)

        assertTrue(root.findViewById<RadioButton>(R.id.radioSingapore)!!.isChecked)
        // Clicking the International button should report INTERNATIONAL. last() ignores any
        // earlier entries in the list.
        root.findViewById<RadioButton>(R.id.radioInternational)!!.performClick()
        assertEquals(MenuView.DeviceLocale.INTERNATIONAL, editions.last())
    }
}
