/*
 * Contract for a view that reacts to contact actions on a classified. Each State subtype carries
 * the ClassifiedData for its action, and changeState delivers it.
 */
package sg.com.selsadex.appbt.views.bnavigation.epaper.detail

import sg.com.selsadex.dalvovik.models.ClassifiedData

interface DetailShareView {
  sealed class State {
    class PhoneCall(val classifiedData: ClassifiedData) : State()
    class PhoneSms(val classifiedData: ClassifiedData) : State()
    class Email(val classifiedData: ClassifiedData) : State()
    class Website(val classifiedData: ClassifiedData) : State()
  }

  fun dispose()
  fun changeState(state: State)
}
