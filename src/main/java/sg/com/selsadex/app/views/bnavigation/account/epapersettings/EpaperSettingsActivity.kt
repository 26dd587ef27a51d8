/*
 * Hosts the e-paper settings Compose screen. Koin supplies the view model and a
 * notification-request helper, and the helper receives this activity as its parameter. onCreate
 * sets up the helper's request launcher before setting content. The screen is themed and given a
 * back action that finishes the activity. The view model loads when the composable first enters
 * composition and again on every resume.
 */
package sg.com.selsadex.app.views.bnavigation.account.epapersettings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import sg.com.selsadex.app.base.BaseActivity
import sg.com.selsadex.app.pushnotification.RequestNotificationUseCase
import sg.com.selsadex.theme.AppTheme

class EpaperSettingsActivity : BaseActivity() {

  private val viewModel by viewModel<EpaperSettingsViewModel>()
  /**
   * parametersOf(this) hands the activity itself to the helper's Koin definition.
   */
  private val requestNotificationUseCase by inject<RequestNotificationUseCase> {
    parametersOf(this)
  }

  @Composable
  fun EpaperSettingsApp() {
    AppTheme {
      EpaperSettingsScreen(viewModel, requestNotificationUseCase) { finish() }
    }

    // Keyed on Unit, so this runs when the composable enters composition, not on each
    // recomposition; onResume also calls load, so opening the screen can trigger more than one
    // load.
    LaunchedEffect(Unit) {
      viewModel.load()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Done before setContent, so the helper is set up before the screen can use it.
    requestNotificationUseCase.setupRequestLauncher()

    setContent {
      EpaperSettingsApp()
    }
  }

  override fun onResume() {
    super.onResume()

    viewModel.load()
  }

  companion object {
    fun launch(context: Context) {
      context.startActivity(Intent(context, EpaperSettingsActivity::class.java))
    }
  }
}
