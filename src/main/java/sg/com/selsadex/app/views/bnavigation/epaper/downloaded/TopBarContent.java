/*
 * Composes the screen's top bar: a SimpleTopBar titled with the downloaded-PDF title string and
 * wired to the back handler given to the constructor.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.downloaded;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.app.AppResources;
import sg.com.selsadex.app.widgets.SimpleTopBarKt;

/** Top bar of the downloaded PDF screen. */
public final class TopBarContent implements Function2 {
  /**
   * Passed unchanged to the top bar; the other bar arguments in this call are null, zero or false.
   */
  public final Function0 onBack;

  public TopBarContent(Function0 onBack) {
    super();
    this.onBack = onBack;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    int changed = ((Number) changedArg).intValue();
    // Skipping happens only when the low mask bits equal 2 and the composer allows it.
    if ((changed & 3) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      if (!ComposerKt.isTraceInProgress()) {
      } else {
        ComposerKt.traceEventStart(
            1512102616,
            changed,
            -1,
            "sg.com.selsadex.app.views.bnavigation.epaper.downloaded.DownloadedPdfScreen.<anonymous> (DownloadedPdfScreen.kt:46)");
      }
      // Resolved through the composer each time the body runs, so the title follows the resources
      // current at that composition.
      String stringResource =
          StringResources_androidKt.stringResource(AppResources.string.title_downloaded_pdf, composer, 0);
      SimpleTopBarKt.SimpleTopBar_njYn8yo(
          stringResource,
          null,
          0L,
          0L,
          null,
          false,
          null,
          this.onBack,
          composer,
          0,
          126);
      if (!ComposerKt.isTraceInProgress()) {
      } else {
        ComposerKt.traceEventEnd();
      }
    }
    return Unit.INSTANCE;
  }
}
