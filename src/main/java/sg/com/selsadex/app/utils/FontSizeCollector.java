/*
 * Stateless singleton collector that stores each emitted number as the font size index on
 * FontSizeUtil's shared INSTANCE. intValue truncates any fraction, and emit never suspends.
 */
package sg.com.selsadex.app.utils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class FontSizeCollector implements FlowCollector {
    public static final FontSizeCollector INSTANCE = new FontSizeCollector();

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        FontSizeUtil.INSTANCE.setFontSizeIndex(((Number) obj).intValue());
        return Unit.INSTANCE;
    }
}
