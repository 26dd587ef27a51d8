package androidx.swiperefreshlayout.widget;

import android.view.animation.Animation;

/**
 * Animation listener shared by several animations; kind 1 (the thumbnail panel's slide-up) runs
 * the given action once the animation has ended.
 */
public final class AnimationEndListener implements Animation.AnimationListener {
    public final Object target;
    public final int kind;

    public AnimationEndListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (kind == 1 && target != null) {
            ((Runnable) target).run();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
