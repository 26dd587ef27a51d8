package app.common;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide target for any View, accepting resources of any type. The position given at construction
 * stays fixed for the target's lifetime.
 */
public final class DrawableViewTarget extends CustomViewTarget<View, Object> {

    private final int position;

    /**
     * A new target is needed when the view is bound to another position.
     */
    public DrawableViewTarget(@NonNull View view, int position) {
        super(view);
        this.position = position;
    }

    /**
     * Invoked when the resource has loaded.
     *
     * @param resource   The loaded resource.
     * @param transition An optional {@link Transition} to the loaded resource.
     */
    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable Transition<? super Object> transition) {
        int db_position = position;
    }

    /**
     * Called when the current request for this target has been cleared.
     *
     * @param placeholder The placeholder currently being displayed by the target, if any.
     */
    @Override
    public void onResourceCleared(@Nullable Drawable placeholder) {
        // Glide may recycle the previous resource after this call, so no reference to it may be
        // kept.
        int db_position = position;
    }

    /**
     * Called when the load fails.
     *
     * @param errorDrawable The currently set error {@link Drawable} or {@code null}.
     */
    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        int db_position = position;
    }

    private final void showPlaceholder(Drawable placeholder) {
    }

    private final void showError(Drawable errorDrawable) {
    }

    private final void showFallback(Drawable fallbackDrawable) {
    }

    private final void showCleared(Drawable placeholder) {
    }

    private final void applyResource(Object resource, Transition transition) {
    }

    private final void applyResourceWithTransition(Object resource, Transition transition) {
    }
}
