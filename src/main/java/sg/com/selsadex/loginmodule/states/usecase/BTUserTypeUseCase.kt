/*
 * Marks a successful login as bt_premium when the user has a service with code bt and no user type
 * yet; other responses pass through unchanged.
 */
package sg.com.selsadex.loginmodule.states.usecase

import sg.com.selsadex.network.model.login.LoginResponse

class BTUserTypeUseCase {
  fun execute(loginResponse: LoginResponse): LoginResponse {
    if (loginResponse.code == 200 && loginResponse.data != null) {
      val hasSubscriptions = loginResponse.data!!.services.any { cmsUserService ->
        cmsUserService.serviceCode == "bt"
      }
      if (hasSubscriptions && loginResponse.data!!.userType.isEmpty()) {
        return loginResponse.copy(data = loginResponse.data!!.copy(userType = "bt_premium"))
      }
    }
    return loginResponse
  }
}
