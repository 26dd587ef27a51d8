/*
 * Wraps StateScreenContent for a given view inside AppTheme, so the state-driven screen is drawn
 * with the app's theme applied.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.downloaded;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.theme.ThemeKt;

/** Wraps the state screen content in the app theme. */
public final class ThemedScreenContent implements Function2 {
  public final DownloadedPdfViewImpl view;

  public ThemedScreenContent(DownloadedPdfViewImpl view) {
    super();
    this.view = view;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    int changed = ((Number) changedArg).intValue();
    // Low mask bits equal to 2, together with a composer that allows skipping, leave the themed
    // content untouched.
    if ((changed & 3) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      if (!ComposerKt.isTraceInProgress()) {
      } else {
        ComposerKt.traceEventStart(
            1886658785,
            changed,
            -1,
            "sg.com.selsadex.app.views.bnavigation.epaper.downloaded.DownloadedPdfViewImpl.changeState.<anonymous> (DownloadedPdfViewImpl.kt:60)");
      }
      // Remembered under the same key that StateScreenContent uses for its trace start. The same
      // lambda object is kept across recompositions, while the freshly built StateScreenContent
      // replaces its body on each run.
      Function2 lambda = (Function2)
          ComposableLambdaKt.rememberComposableLambda(-947626151, true, new StateScreenContent(this.view), composer, 54);
      ThemeKt.AppTheme(false, false, 0, lambda, composer, 3072, 7);
      if (!ComposerKt.isTraceInProgress()) {
      } else {
        ComposerKt.traceEventEnd();
      }
    }
    return Unit.INSTANCE;
  }
}
