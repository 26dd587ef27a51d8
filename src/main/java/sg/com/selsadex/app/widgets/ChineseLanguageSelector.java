/*
 * Turns a caller's option callback into a no-argument click action that reports one fixed Chinese
 * script choice. Kind 0 reports simplified Chinese, and every other kind value, not just 1,
 * reports traditional Chinese; the action always returns Unit.
 */
package sg.com.selsadex.app.widgets;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import sg.com.selsadex.appbt.domains.enums.ChineseLanguageOption;

public final class ChineseLanguageSelector implements Function0 {
    public final int kind;
    public final Function1 onOptionSelected;

    public ChineseLanguageSelector(int kind, Function1 onOptionSelected) {
        this.kind = kind;
        this.onOptionSelected = onOptionSelected;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.onOptionSelected.invoke(ChineseLanguageOption.SIMPLIFIED_CHINESE);
                return Unit.INSTANCE;
            default:
                this.onOptionSelected.invoke(ChineseLanguageOption.TRADITIONAL_CHINESE);
                return Unit.INSTANCE;
        }
    }
}
