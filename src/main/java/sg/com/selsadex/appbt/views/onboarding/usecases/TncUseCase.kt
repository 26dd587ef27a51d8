/*
 * Records terms acceptance by writing true under separate preference keys for onboarding and home.
 */
package sg.com.selsadex.appbt.views.onboarding.usecases

import android.content.SharedPreferences
import sg.com.selsadex.appbt.utils.set

class TncUseCase(private val sharedPreferences: SharedPreferences) {

  public fun acceptedTnc() {
    sharedPreferences["is_tnc_accepted"] = true
  }
  public fun acceptedHomeTnc() {
    sharedPreferences["is_home_tnc_accepted"] = true
  }
}
