/*
 * Exposes the emoji exception code point sets held by ModuleDefinitionsB through a single static
 * accessor.
 */
package app.dispatch2;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;

import app.util.ModuleDefinitionsB;

import java.util.Set;

public abstract class EmojiExceptions {
	@DoNotInline
	@NonNull
	public static Set<int[]> emojiExceptions() {
		return ModuleDefinitionsB.getExceptions();
	}
}
