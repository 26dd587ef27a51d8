/*
 * Serves as the restart lambda for many parameterless preview composables. Compose calls invoke
 * with a Composer, and the kind picks which preview function to re-run. Every branch forwards the
 * composer and flags | 1 passed through updateChangedFlags, then returns Unit.INSTANCE. Kinds 0
 * through 28 each map to one named preview. Any other kind, 29 included, falls to the standard
 * card preview at the end.
 */
package sg.com.selsadex.app.views.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.platformdata.models.cards.CardData;

/**
 * Restart lambda that calls one of the preview composables with (flags | 1).
 */
public final class PreviewDispatcher implements Function2 {
    public final int kind;
    /**
     * Changed bits of the call that built this lambda. They are stored as given, and bit 0 is set
     * only when forwarding.
     */
    public final int flags;

    /**
     * Parameters come as flags then kind, the reverse of the field order, so callers must pass
     * them that way round.
     */
    public PreviewDispatcher(int flags, int kind) {
        this.kind = kind;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The branches share one shape, so a wrong kind within 0 to 28 calls a different preview
        // rather than failing.
        switch (this.kind) {
            case 0: {
                // Worked example: flags 0 becomes 0 | 1 = 1, and flags 6 becomes 7. The set bit 0
                // makes the restarted preview recompose instead of skip, and updateChangedFlags
                // adjusts the remaining bits before the call.
                EndOfArticleListingViewKt.PreviewEndOfArticleListingView((Composer)composer, (int)RecomposeScopeImplKt.updateChangedFlags((int)(this.flags | 1)));
                return Unit.INSTANCE;
            }
            case 1: {
                // Kinds 1 and 2 both target the load-more item, one in its loading preview and one
                // in its error preview.
                LoadMoreItemKt.LoadMoreItemLoadingPreview((Composer)composer, (int)RecomposeScopeImplKt.updateChangedFlags((int)(this.flags | 1)));
                return Unit.INSTANCE;
            }
            case 2: {
                LoadMoreItemKt.LoadMoreItemErrorPreview((Composer)composer, (int)RecomposeScopeImplKt.updateChangedFlags((int)(this.flags | 1)));
                return Unit.INSTANCE;
            }
            case 3: {
                // Kinds 3 and 4 are the phone and tablet news ticker previews.
                NewsTickerKt.PreviewNewsTicker((Composer)composer, (int)RecomposeScopeImplKt.updateChangedFlags((int)(this.flags | 1)));
                return Unit.INSTANCE;
            }
            case 4: {
                NewsTickerTabletKt.PreviewNewsTickerTablet((Composer)composer, (int)RecomposeScopeImplKt.updateChangedFlags((int)(this.flags | 1)));
                return Unit.INSTANCE;
            }
            case 5: {
                // Kinds 5 and 6 re-run the trending card preview and the trending view preview.
                TrendingCardKt.TrendingViewCardPreview((Composer)composer, (int)RecomposeScopeImplKt.updateChangedFlags((int)(this.flags | 1)));
                return Unit.INSTANCE;
            }
            case 6: {
                TrendingSegmentedControlKt.TrendingViewPreview((Composer)composer, (int)RecomposeScopeImplKt.updateChangedFlags((int)(this.flags | 1)));
                return Unit.INSTANCE;
            }
            case 7: {
                // Kind 7 re-runs the PreviewButtons composable.
                ZbButtonKt.PreviewButtons((Composer)composer, (int)RecomposeScopeImplKt.updateChangedFlags((int)(this.flags | 1)));
                return Unit.INSTANCE;
            }
            case 8: {
                // Kinds 8 to 11 are the four carousel card previews: phone and tablet, each with
                // and without a title.
                List list = ZbCarouselCardComponentKt.sampleCards;
                ZbCarouselCardComponentKt.CarouselCardNewsItemPreview((Composer)composer, RecomposeScopeImplKt.updateChangedFlags((int)(this.flags | 1)));
                return Unit.INSTANCE;
            }
            case 9: {
                List list = ZbCarouselCardComponentKt.sampleCards;
                ZbCarouselCardComponentKt.CarouselCardNewsItemPreviewNoTitle((Composer)composer, RecomposeScopeImplKt.updateChangedFlags((int)(this.flags | 1)));
                return Unit.INSTANCE;
            }
            case 10: {
                List list = ZbCarouselCardComponentKt.sampleCards;
                ZbCarouselCardComponentKt.CarouselCardPreviewTablet((Composer)composer, RecomposeScopeImplKt.updateChangedFlags((int)(this.flags | 1)));
                return Unit.INSTANCE;
            }
            case 11: {
                List list = ZbCarouselCardComponentKt.sampleCards;
                ZbCarouselCardComponentKt.CarouselCardPreviewTabletNoTitle((Composer)composer, RecomposeScopeImplKt.updateChangedFlags((int)(this.flags | 1)));
                return Unit.INSTANCE;
            }
            case 12: {
                // Kind 12 re-runs the medium carousel card preview.
                ZbCarouselMediumCardKt.ZbCarouselMediumCardPreview((Composer)composer, (int)RecomposeScopeImplKt.updateChangedFlags((int)(this.flags | 1)));
                return Unit.INSTANCE;
            }
            case 13: {
                // Kinds 13 to 16 cover the featured small card. The order is phone, tablet without
                // image, phone without image, then tablet, so it is not grouped by device.
                ZbFeaturedSmallCardKt.NewsItemPreviewZbFeaturedSmallCard((Composer)composer, (int)RecomposeScopeImplKt.updateChangedFlags((int)(this.flags | 1)));
                return Unit.INSTANCE;
            }
            case 14: {
                ZbFeaturedSmallCardKt.NewsItemPreviewZbFeaturedSmallCardTabletNoImage((Composer)composer, (int)RecomposeScopeImplKt.updateChangedFlags((int)(this.flags | 1)));
                return Unit.INSTANCE;
            }
            case 15: {
                ZbFeaturedSmallCardKt.NewsItemPreviewZbFeaturedSmallCardNoImage((Composer)composer, (int)RecomposeScopeImplKt.updateChangedFlags((int)(this.flags | 1)));
                return Unit.INSTANCE;
            }
            case 16: {
                ZbFeaturedSmallCardKt.NewsItemPreviewZbFeaturedSmallCardTablet((Composer)composer, (int)RecomposeScopeImplKt.updateChangedFlags((int)(this.flags | 1)));
                return Unit.INSTANCE;
            }
            case 17: {
                // Kinds 17 and 18 are the phone and tablet horizontal thumbnail item previews.
                ZbHorizontalThumbnailComponentKt.ZbHorizontalThumbnailItemPreview((Composer)composer, (int)RecomposeScopeImplKt.updateChangedFlags((int)(this.flags | 1)));
                return Unit.INSTANCE;
            }
            case 18: {
                ZbHorizontalThumbnailComponentKt.ZbHorizontalThumbnailItemPreviewTablet((Composer)composer, (int)RecomposeScopeImplKt.updateChangedFlags((int)(this.flags | 1)));
                return Unit.INSTANCE;
            }
            case 19: {
                // Kinds 19 and 20 re-run the banner previews from two separate classes, phone
                // first, then tablet.
                ZbMobileBannerKt.PreviewZbHomePageBanner((Composer)composer, (int)RecomposeScopeImplKt.updateChangedFlags((int)(this.flags | 1)));
                return Unit.INSTANCE;
            }
            case 20: {
                ZbMobileBannerTabletKt.PreviewZbMobileBannerTablet((Composer)composer, (int)RecomposeScopeImplKt.updateChangedFlags((int)(this.flags | 1)));
                return Unit.INSTANCE;
            }
            case 21: {
                // Kinds 21 and 22 are the realtime card preview, with and without an image.
                ZbRealtimeCardKt.PreviewZbRealtimeCard((Composer)composer, (int)RecomposeScopeImplKt.updateChangedFlags((int)(this.flags | 1)));
                return Unit.INSTANCE;
            }
            case 22: {
                ZbRealtimeCardKt.RealtimeNewsItemPreviewNoImage((Composer)composer, (int)RecomposeScopeImplKt.updateChangedFlags((int)(this.flags | 1)));
                return Unit.INSTANCE;
            }
            case 23: {
                // Kinds 23 and 24 are the section title preview, plain and with the more action.
                ZbSectionTitleKt.ZbSectionTitlePreview((Composer)composer, (int)RecomposeScopeImplKt.updateChangedFlags((int)(this.flags | 1)));
                return Unit.INSTANCE;
            }
            case 24: {
                ZbSectionTitleKt.ZbSectionTitleWithMorePreview((Composer)composer, (int)RecomposeScopeImplKt.updateChangedFlags((int)(this.flags | 1)));
                return Unit.INSTANCE;
            }
            case 25: {
                // Kinds 25 and 26 re-run the short video card and small headline card previews.
                ZbShortVideoCardKt.PreviewZbShortVideoCard((Composer)composer, (int)RecomposeScopeImplKt.updateChangedFlags((int)(this.flags | 1)));
                return Unit.INSTANCE;
            }
            case 26: {
                ZbSmallHeadlineCardKt.ZbSmallHeadlineCardPreview((Composer)composer, (int)RecomposeScopeImplKt.updateChangedFlags((int)(this.flags | 1)));
                return Unit.INSTANCE;
            }
            case 27: {
                // Kinds 27 and 28 call into the standard card class: the invisible placeholder
                // layout, and the no-image preview with highlights.
                CardData cardData = ZbStandardCardKt.previewCardData;
                ZbStandardCardKt.InvisiblePlaceholderLayout((Composer)composer, (int)RecomposeScopeImplKt.updateChangedFlags((int)(this.flags | 1)));
                return Unit.INSTANCE;
            }
            case 28: {
                CardData cardData = ZbStandardCardKt.previewCardData;
                ZbStandardCardKt.NewsItemPreviewNoImageWithHighlights((Composer)composer, (int)RecomposeScopeImplKt.updateChangedFlags((int)(this.flags | 1)));
                return Unit.INSTANCE;
            }
        }
        // Reached by kind 29 and by every value not matched above, negatives included, so an
        // out-of-range kind still renders the standard card preview.
        CardData cardData = ZbStandardCardKt.previewCardData;
        ZbStandardCardKt.PreviewZbStandardCard((Composer)composer, (int)RecomposeScopeImplKt.updateChangedFlags((int)(this.flags | 1)));
        return Unit.INSTANCE;
    }
}
