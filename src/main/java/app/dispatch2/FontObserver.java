package app.dispatch2;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

/**
 * A ContentObserver that forwards every change notification to loader.b(), ignoring selfChange and
 * the URI.
 */
public final class FontObserver extends ContentObserver {
    
    public final androidx.emoji2.text.j_2 loader;
 
    public FontObserver(androidx.emoji2.text.j_2 l, Handler handler) {
          super(handler);
          loader=l;
    }
    
    @Override
    public final void onChange(boolean selfChange, Uri uri) {
          loader.b();
    }
}
