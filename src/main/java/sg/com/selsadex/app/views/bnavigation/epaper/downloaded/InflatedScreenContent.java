/*
 * Composes the live DownloadedPdfScreen for a DownloadedPdfViewImpl, wiring the view's current
 * state to back and delete handlers. The constructor captures the view and the activity. Each time
 * the body runs, it reads the view's state field and builds or reuses a back handler tied to the
 * activity. It also builds or reuses a delete handler tied to the view, and each handler sits in
 * its own replace group.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.downloaded;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.deferred.DeferredDispatcher;

/** Screen content set up when the view is inflated into the activity. */
public final class InflatedScreenContent implements Function2 {
  public final DownloadedPdfViewImpl view;
  public final AppCompatActivity activity;

  public InflatedScreenContent(DownloadedPdfViewImpl view, AppCompatActivity activity) {
    super();
    this.view = view;
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    int changed = ((Number) changedArg).intValue();
    // A mask whose low two bits equal 2 skips the body when the composer permits it; otherwise the
    // screen is composed again.
    if ((changed & 3) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      if (!ComposerKt.isTraceInProgress()) {
      } else {
        ComposerKt.traceEventStart(
            1449265843,
            changed,
            -1,
            "sg.com.selsadex.app.views.bnavigation.epaper.downloaded.DownloadedPdfViewImpl.inflate.<anonymous>.<anonymous>.<anonymous> (DownloadedPdfViewImpl.kt:21)");
      }
      // Read each time the body runs, so the screen shows whatever state the view holds at that
      // moment.
      DownloadedPdfView.State state = this.view.state;
      composer.startReplaceGroup(-1325696788);
      boolean instanceChanged = composer.changedInstance(this.activity);
      Object backAction = composer.rememberedValue();
      // The handler is rebuilt when the activity instance differs from the one seen in the last
      // composition, so a new activity does not reach an old handler; otherwise the remembered one
      // is reused.
      if (instanceChanged || backAction == Composer.Companion.getEmpty()) {
        backAction = new DeferredDispatcher(this.activity, 23);
        composer.updateRememberedValue(backAction);
      }
      Function0 onBack = (Function0) backAction;
      composer.endReplaceGroup();
      composer.startReplaceGroup(-1325694690);
      instanceChanged = composer.changedInstance(this.view);
      Object deleteAction = composer.rememberedValue();
      if (instanceChanged || deleteAction == Composer.Companion.getEmpty()) {
        deleteAction = new DeleteClickForwarder(this.view, 1);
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
