/*
 * Composes DownloadedPdfScreen from a fixed, hard-coded list of five DownloadedPdfData entries, so
 * the screen can be shown without any stored downloads. The single shared instance is invoked as a
 * Compose body with a Composer and a change mask. It either skips, or it builds a RenderData
 * state, takes its back and delete handlers from the composer's remembered slots, and hands all
 * three to the screen. No field is kept between calls, and the handlers survive recomposition only
 * through the composer.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.downloaded;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt__CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.OutlinedHelpers;

import sg.com.selsadex.app.views.bnavigation.account.clearcache.UiEventHandler;
import sg.com.selsadex.app.views.bnavigation.account.regional.DefaultBackClickAction;
import sg.com.selsadex.appbt.views.bnavigation.epaper.downloaded.model.DownloadedAdapterType;
import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.model.DownloadedPdfData;

/** Preview content of the downloaded PDF screen, filled with sample editions. */
public final class DownloadedPdfPreviewContent implements Function2 {
  /**
   * Holds no state, so one shared instance serves every composition that uses this content.
   */
  public static final DownloadedPdfPreviewContent instance = new DownloadedPdfPreviewContent();

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    int changed = ((Number) changedArg).intValue();
    // Skips the whole body only when the low two bits of the mask equal 2 and the composer allows
    // skipping. For example, a mask of 2 gives 2 & 3 = 2 and can skip, while a mask of 0 gives 0
    // and always runs the body.
    if ((changed & 3) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      // Tracing calls run only while a trace is being recorded, and each start is matched by the
      // end call at the bottom of the body.
      if (!ComposerKt.isTraceInProgress()) {
      } else {
        ComposerKt.traceEventStart(
            803339653,
            changed,
            -1,
            "sg.com.selsadex.app.views.bnavigation.epaper.downloaded.ComposableSingletons$DownloadedPdfScreenKt.lambda-1.<anonymous> (DownloadedPdfScreen.kt:214)");
      }
      // Three entries carry the code "zb" and two carry "sm". Two date strings appear under both
      // codes, so those entries differ only by code and by the combined code-and-date string.
      List pdfs =
          CollectionsKt__CollectionsKt.listOf(
              new DownloadedPdfData[] {
                new DownloadedPdfData(
                    "2024-01-28",
                    "2024年1月28日 星期日",
                    "zb",
                    DownloadedAdapterType.DEFAULT,
                    0,
                    "zb_2024_01_28",
                    16,
                    null),
                new DownloadedPdfData(
                    "2024-01-29",
                    "2024年1月29日 星期一",
                    "zb",
                    DownloadedAdapterType.DEFAULT,
                    0,
                    "zb_2024_01_29",
                    16,
                    null),
                new DownloadedPdfData(
                    "2024-01-30",
                    "2024年1月30日 星期二",
                    "zb",
                    DownloadedAdapterType.DEFAULT,
                    0,
                    "zb_2024_01_30",
                    16,
                    null),
                new DownloadedPdfData(
                    "2024-01-29",
                    "2024年1月29日 星期一",
                    "sm",
                    DownloadedAdapterType.DEFAULT,
                    0,
                    "sm_2024_01_29",
                    16,
                    null),
                new DownloadedPdfData(
                    "2024-01-30",
                    "2024年1月30日 星期二",
                    "sm",
                    DownloadedAdapterType.DEFAULT,
                    0,
                    "sm_2024_01_30",
                    16,
                    null)
              });
      DownloadedPdfView.State.RenderData state = new DownloadedPdfView.State.RenderData(pdfs);
      composer.startReplaceGroup(44719418);
      Object backAction = composer.rememberedValue();
      Composer.Companion companion = Composer.Companion;
      // The back handler is created only on the first composition, while the slot still holds the
      // empty marker, and the stored one is reused after that.
      if (backAction == companion.getEmpty()) {
        backAction = new DefaultBackClickAction(7);
        composer.updateRememberedValue(backAction);
      }
      Function0 onBack = (Function0) backAction;
      Object deleteAction = OutlinedHelpers.rememberedValueInNewGroup(composer, 44720442);
      if (deleteAction == companion.getEmpty()) {
        deleteAction = new UiEventHandler(5);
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
          432,
          8);
      if (!ComposerKt.isTraceInProgress()) {
      } else {
        ComposerKt.traceEventEnd();
      }
    }
    return Unit.INSTANCE;
  }
}
