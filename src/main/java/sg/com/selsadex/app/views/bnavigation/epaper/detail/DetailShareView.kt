/*
 * Declares a view contract that is switched between website, phone call, SMS and email states,
 * each carrying the classified's data, and that can be disposed.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.detail

import sg.com.selsadex.dalvovik.models.ClassifiedData

interface DetailShareView {
    abstract class State {
        class Website(val classifiedData: ClassifiedData) : State()
        class PhoneCall(val classifiedData: ClassifiedData) : State()
        class PhoneSms(val classifiedData: ClassifiedData) : State()
        class Email(val classifiedData: ClassifiedData) : State()
    }

    fun changeState(state: State)
    fun dispose()
}
