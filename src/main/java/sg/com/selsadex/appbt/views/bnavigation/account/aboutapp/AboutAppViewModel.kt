/*
 * Holds the About App rows in a state flow, filled from the injected generator at construction.
 * The screen observes aboutAppItemList, while the click listener reads rows by index through
 * getItem.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.aboutapp

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.model.SettingItem

class AboutAppViewModel : ViewModel(), KoinComponent {
    private val itemGenerator: AboutAppItemGenerator by inject()
    private val mutableItemList = MutableStateFlow<List<SettingItem>>(emptyList())
    private val itemList = mutableItemList.asStateFlow()

    init {
        load()
    }

    fun load() {
        mutableItemList.value = itemGenerator.generate()
    }

    val aboutAppItemList: StateFlow<List<SettingItem>>
        get() = itemList

    /**
     * Reads the current value, so calling load again changes what each position resolves to.
     */
    fun getItem(position: Int) = mutableItemList.value[position]
}
