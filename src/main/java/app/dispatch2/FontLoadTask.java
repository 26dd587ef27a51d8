/*
 * Kind 0 loads emoji metadata from a downloadable font. It fetches font info from the loader, and
 * if the result code is 2 and a retry policy gives a non-negative delay, it hands the URI and
 * delay back to loader.d. Otherwise it builds a Typeface, memory-maps the font file, creates a
 * MetadataRepo, and reports it, or any failure, to the callback in field i. Access to that
 * callback is synchronized on the object in field d. Other kinds only call loader.b().
 */
package app.dispatch2;

import android.graphics.Typeface;

import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.os.TraceCompat;
import androidx.core.provider.FontsContractCompat;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.emoji2.text.MetadataRepo;

import java.nio.ByteBuffer;

public final class FontLoadTask implements Runnable {

	public final androidx.emoji2.text.j_2 loader;
	public final int kind;

	public FontLoadTask(androidx.emoji2.text.j_2 l, int type) {
		kind=type;
		loader=l;
	}
	
    @Override
    public final void run() {
    	// Case 0 never falls through to the default, because every path inside it returns.
    	switch(kind) {
    		case 0:
    			Object lock = loader.d;
		        // With no callback, nothing could receive the result, so the fetch is skipped
		        // entirely.
		        synchronized(lock) {
		            if(loader.i == null) {
		            	return;
		            }
		        }
		       
		        try {
		            FontsContractCompat.FontInfo result = loader.c();
		            int resultCode = result.getResultCode();
		            // Only a retry that is actually scheduled returns early, and that path skips
		            // loader.a(). With no policy or a negative delay, code 2 falls through and the
		            // check below throws "fetchFonts result is not OK. (2)", which is reported
		            // through onFailed.
		            if(resultCode == 2) {
		             	Object retryLock = loader.d;
		              	synchronized(retryLock) {
			              	FontRequestEmojiCompatConfig.RetryPolicy retryPolicy = loader.h;
			                if (retryPolicy != null) {
			                  long retryDelay = retryPolicy.getRetryDelay();
			                  if (retryDelay >= 0) {
			                       loader.d(result.getUri(), retryDelay);
			                       return;
		                    }
		                  }
		              }
		            }
		            // Any code other than 0 becomes an exception, so the catch below handles it
		            // like any other failure.
		            if (resultCode != 0)
		               throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")"); 
		            MetadataRepo metadataRepo;
		            try {
		              TraceCompat.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
		              Typeface typeface = loader.c.buildTypeface(loader.a, result);
		              ByteBuffer buffer = TypefaceCompatUtil.mmap(loader.a, null, result.getUri());
		              // MetadataRepo.create needs both the typeface and the mapped bytes, so a
		              // missing one is treated as a failed load.
		              if (buffer == null || typeface == null)
		                throw new RuntimeException("Unable to open file."); 
		              metadataRepo = MetadataRepo.create(typeface, buffer);
		           } finally {
		              TraceCompat.endSection();
		            } 
		            // The callback is read again under the lock rather than reusing the earlier
		            // check, so delivery uses its current value.
		            synchronized (loader.d) {
		              	EmojiCompat.MetadataRepoLoaderCallback metadataRepoLoaderCallback = loader.i;
		               	if (metadataRepoLoaderCallback != null)
		                   metadataRepoLoaderCallback.onLoaded(metadataRepo); 
		            }  
		            loader.a();
		            return;
		         } catch (Throwable t) {
		        	synchronized (loader.d) {
		               EmojiCompat.MetadataRepoLoaderCallback metadataRepoLoaderCallback = loader.i;
		               if (metadataRepoLoaderCallback != null)
		                 metadataRepoLoaderCallback.onFailed(t); 
		             } 
		            loader.a();
		            return;
		          } 
    		default:
		    	loader.b();
    	}
    }
  }
