/*
 * Empty implementation of the window extensions ActivityEmbeddingComponent interface, adding no
 * members.
 */
package app.embedding;

import androidx.window.extensions.embedding.ActivityEmbeddingComponent;

public final class ActivityEmbeddingComponentImpl implements ActivityEmbeddingComponent {
}
