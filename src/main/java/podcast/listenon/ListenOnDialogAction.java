/*
 * Kotlin no-argument function that opens a new ListenOnDialog on the listener's fragment manager
 * and returns Unit.
 */
package podcast.listenon;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sg.com.selsadex.app.views.bnavigation.play.podcast.player.listeners.PodcastPlayerViewListener;
import sg.com.selsadex.podcast.view.ListenOnDialog;

public final class ListenOnDialogAction implements Function0 {

    /**
     * Both branches of invoke do the same thing.
     */
    public final int mode;
    public final PodcastPlayerViewListener listener;

    public ListenOnDialogAction(PodcastPlayerViewListener listener, int mode) {
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                // Each call creates and shows another instance. The null tag means it cannot be
                // found again by tag through the fragment manager.
                new ListenOnDialog().show(listener.fragmentManager, null);
                return Unit.INSTANCE;
            default:
                new ListenOnDialog().show(listener.fragmentManager, null);
                return Unit.INSTANCE;
        }
    }
}
