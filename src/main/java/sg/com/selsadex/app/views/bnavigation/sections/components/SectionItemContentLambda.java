/*
 * Adapts a section item and its click listener into a two-argument Compose callback. Given a
 * Composer, it renders one of two item composables with the captured values. The variant chosen at
 * construction picks which composable runs, and the stored changed flags are adjusted on every
 * call before they are handed on.
 */
package sg.com.selsadex.app.views.bnavigation.sections.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.appbt.model.SectionItem;
import sg.com.selsadex.app.views.bnavigation.sections.listener.OnSectionListingClickListener;

public final class SectionItemContentLambda implements Function2 {
    public final SectionItem item;

    public final OnSectionListingClickListener listener;
    /**
     * These are the changed flags from the first call. Bit 0 is set on them each time the callback
     * runs, before they are passed on.
     */
    public final int changed;

    // 0 renders DefaultSectionsItem, anything else renders SectionsItem
    public final int variant;

    public SectionItemContentLambda(SectionItem item, OnSectionListingClickListener listener, int changed, int variant) {
        this.variant = variant;
        this.item = item;
        this.listener = listener;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        final Composer composer = (Composer)obj;
        ((Integer)obj2).intValue();
        switch (variant) {
            case 0: {
                // Setting bit 0 makes the target recompose instead of skipping, and
                // updateChangedFlags then normalises the bits. The other branch repeats this step
                // exactly, so only the called composable differs.
                final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
                final SectionItem item = this.item;
                final OnSectionListingClickListener listener = this.listener;
                DefaultSectionItemKt.DefaultSectionsItem(item, listener, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
                final SectionItem item = this.item;
                final OnSectionListingClickListener listener = this.listener;
                SectionsItemKt.SectionsItem(item, listener, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
