/*
 * Adapts a routine that escapes the whole input at once to Commons Text's per-index
 * CharSequenceTranslator. Subclasses implement escapeTo, and translate calls it once at index 0.
 */
package app.text.escape;

import java.io.Writer;

import org.apache.commons.text.translate.CharSequenceTranslator;

public abstract class EscapingTranslator extends CharSequenceTranslator {
    public abstract void escapeTo(CharSequence charSequence, Writer writer);

    @Override // org.apache.commons.text.translate.CharSequenceTranslator
    public int translate(CharSequence charSequence, int index, Writer writer) {
        if (index == 0) {
            escapeTo(charSequence, writer);
            // Reporting every remaining code point as consumed tells the base loop it is done; for
            // "hello" this returns 5.
            return Character.codePointCount(charSequence, index, charSequence.length());
        }
        // Anonymous subclasses have no simple name, so their full name is used in the message.
        Class<?> cls = getClass();
        throw new IllegalArgumentException((cls.isAnonymousClass() ? cls.getName() : cls.getSimpleName()) + ".translate(final CharSequence input, final int index, final Writer out) can not handle a non-zero index.");
    }
}
