package com.valtalia.enews.activities.pageview.digital;

import com.valtalia.enews.activities.pageview.digital.span.BaseSpanFragment;

/**
 * Holder for a span fragment keeps the span index and the fragment.
 */
public final class SpanFragmentHolder{

    /**
     * Plain mutable pair; nothing here keeps index and fragment in step.
     */
    public BaseSpanFragment fragment;
    public int index;

}
