/*
 * Packs two unrelated actions into one Function0, chosen by variant, with four untyped slots whose
 * meaning depends on that variant. Variant 0 reads a Boolean from a MutableState, hands it and a
 * Context to the view model's long-press handler, then passes the state's current value to the
 * screen callbacks. Any other variant takes the video id of an article item and asks the short
 * video adapter's repository to fetch it, with a callback built from the view and view holder.
 */
package sg.com.selsadex.app.views.reorderablemenu;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sg.com.selsadex.app.views.compose.data.ArticleListItem;
import sg.com.selsadex.app.views.shortvideo.ShortVideoAdapter;
import sg.com.selsadex.app.views.shortvideo.ShortVideoAdapter$onBindViewHolder$3$1;
import sg.com.selsadex.app.views.shortvideo.ShortVideoViewImpl;

public final class ReorderableMenuClickAction implements Function0 {
    public final int variant;
    public final Object handler;
    public final Object source;
    public final Object context;
    public final Object receiver;

    /**
     * Slots are cast in invoke, so their runtime types must match the variant or a
     * ClassCastException follows; for 0 they are a ReorderableMenuViewModel, a Boolean
     * MutableState, a Context and the screen callbacks.
     */
    public ReorderableMenuClickAction(int i, Object obj, Object obj2, Object obj3, Object obj4) {
        this.variant = i;
        this.handler = obj;
        this.source = obj2;
        this.context = obj3;
        this.receiver = obj4;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                MutableState state = (MutableState) this.source;
                // Unboxing throws NullPointerException if the state holds null.
                boolean booleanValue = (Boolean) state.getValue();
                ((ReorderableMenuViewModel) this.handler).onLongPress(booleanValue, (Context) this.context);
                // read again: the view model may have changed the state
                boolean updatedValue = (Boolean) state.getValue();
                ((ReorderableMenuScreenCallbacks) this.receiver).onLongPress(updatedValue);
                return Unit.INSTANCE;
            }
            default: {
                ShortVideoAdapter adapter = (ShortVideoAdapter) this.handler;
                String videoId = ((ArticleListItem) this.source).getVideoId();
                ShortVideoAdapter$onBindViewHolder$3$1 callback = new ShortVideoAdapter$onBindViewHolder$3$1((ShortVideoViewImpl) this.context,
                        (ShortVideoAdapter.VideoViewHolder) this.receiver);
                adapter.videoRepository.getVideo(videoId, callback);
                return Unit.INSTANCE;
            }
        }
    }
}
