/*
 * Composes DownloadedPdfScreen from a DownloadedPdfViewImpl's current state, with back and delete
 * handlers both built from that view. It mirrors the inflated variant, except that the back
 * handler depends on the view rather than an activity. Only the view instance decides when either
 * handler is rebuilt.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.downloaded;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.deferred.DeferredDispatcher;

/** Screen content rendered for the current state after a state change. */
public final class StateScreenContent implements Function2 {
  public final DownloadedPdfViewImpl view;

  public StateScreenContent(DownloadedPdfViewImpl view) {
    super();
    this.view = view;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    int changed = ((Number) changedArg).intValue();
    if ((changed & 3) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      if (!ComposerKt.isTraceInProgress()) {
      } else {
        ComposerKt.traceEventStart(
            -947626151,
            changed,
            -1,
            "sg.com.selsadex.app.views.bnavigation.epaper.downloaded.DownloadedPdfViewImpl.changeState.<anonymous>.<anonymous> (DownloadedPdfViewImpl.kt:61)");
      }
      // Taken from the view each time the body runs, so the rendered screen follows the view's
      // latest state.
      DownloadedPdfView.State state = this.view.state;
      composer.startReplaceGroup(207842497);
      // When the view instance changes between compositions, both handlers are recreated because
      // each group checks it again; with the same view, the remembered handlers are reused.
      boolean viewChanged = composer.changedInstance(this.view);
      Object backAction = composer.rememberedValue();
      if (viewChanged || backAction == Composer.Companion.getEmpty()) {
        backAction = new DeferredDispatcher(this.view, 22);
        composer.updateRememberedValue(backAction);
      }
      Function0 onBack = (Function0) backAction;
      composer.endReplaceGroup();
      composer.startReplaceGroup(207853473);
      // Checked again because this group keeps its own remembered slot and its own record of the
      // view.
      viewChanged = composer.changedInstance(this.view);
      Object deleteAction = composer.rememberedValue();
      if (viewChanged || deleteAction == Composer.Companion.getEmpty()) {
        deleteAction = new DeleteClickForwarder(this.view, 0);
        composer.updateRememberedValue(deleteAction);
      }
      Function1 onDelete = (Function1) deleteAction;
      composer.endReplaceGroup();
      DownloadedPdfScreenKt.DownloadedPdfScreen(
          state, onBack, onDelete, null, composer, 0, 8);
      if (!ComposerKt.isTraceInProgress()) {
      } else {
        ComposerKt.traceEventEnd();
      }
    }
    return Unit.INSTANCE;
  }
}
