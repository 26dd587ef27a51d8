/*
 * Drawable constant state that rebuilds a GifDrawable around one shared GifFramePlayer. Both
 * newDrawable overloads create the drawable from this state and ignore Resources. No changing
 * configurations are reported.
 */
package gif;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

public final class GifDrawableState extends Drawable.ConstantState {

    public final GifFramePlayer frameLoader;

    public GifDrawableState(GifFramePlayer frameLoader) {
        this.frameLoader = frameLoader;
    }

    @Override
    public final int getChangingConfigurations() {
        return 0;
    }

    @Override
    public final Drawable newDrawable() {
        return new GifDrawable(this);
    }

    @Override
    public final Drawable newDrawable(Resources resources) {
        return new GifDrawable(this);
    }
}
