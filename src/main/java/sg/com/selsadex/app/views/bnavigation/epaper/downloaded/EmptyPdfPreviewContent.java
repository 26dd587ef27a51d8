/*
 * Composes DownloadedPdfScreen with the EmptyPdf state, so the screen's no-downloads case can be
 * shown without any data. The body follows the same steps as the filled variant: the skip check,
 * an optional trace start, remembered back and delete handlers, the screen call and an optional
 * trace end.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.downloaded;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.OutlinedHelpers;

import sg.com.selsadex.app.views.bnavigation.account.clearcache.UiEventHandler;
import sg.com.selsadex.app.views.bnavigation.account.regional.DefaultBackClickAction;

/** Preview content of the downloaded PDF screen without any downloaded edition. */
public final class EmptyPdfPreviewContent implements Function2 {
  public static final EmptyPdfPreviewContent instance = new EmptyPdfPreviewContent();

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    int changed = ((Number) changedArg).intValue();
    // A mask whose low two bits equal 2 lets the body be skipped when the composer permits it; any
    // other value, such as 1, always runs the body.
    if ((changed & 3) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      if (!ComposerKt.isTraceInProgress()) {
      } else {
        ComposerKt.traceEventStart(
            1883168203,
            changed,
            -1,
            "sg.com.selsadex.app.views.bnavigation.epaper.downloaded.ComposableSingletons$DownloadedPdfScreenKt.lambda-2.<anonymous> (DownloadedPdfScreen.kt:264)");
      }
      // EmptyPdf is read from its INSTANCE field, so no list is built here.
      DownloadedPdfView.State.EmptyPdf state = DownloadedPdfView.State.EmptyPdf.INSTANCE;
      composer.startReplaceGroup(1552278811);
      Object backAction = composer.rememberedValue();
      Composer.Companion companion = Composer.Companion;
      if (backAction == companion.getEmpty()) {
        backAction = new DefaultBackClickAction(8);
        composer.updateRememberedValue(backAction);
      }
      Function0 onBack = (Function0) backAction;
      // Looked up through the helper under its own key. As with the back handler, a new handler is
      // made only while the slot is still empty.
      Object deleteAction = OutlinedHelpers.rememberedValueInNewGroup(composer, 1552279835);
      if (deleteAction == companion.getEmpty()) {
        deleteAction = new UiEventHandler(6);
        composer.updateRememberedValue(deleteAction);
      }
      Function1 onDelete = (Function1) deleteAction;
      composer.endReplaceGroup();
      DownloadedPdfScreenKt.DownloadedPdfScreen(
          (DownloadedPdfView.State) state,
          onBack,
          onDelete,
          null,
          composer,
          438,
          8);
      if (!ComposerKt.isTraceInProgress()) {
      } else {
        ComposerKt.traceEventEnd();
      }
    }
    return Unit.INSTANCE;
  }
}
