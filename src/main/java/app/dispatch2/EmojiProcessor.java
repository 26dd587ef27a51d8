/*
 * Matches emoji one code point at a time by walking a trie of EmojiNode children from rootNode.
 * state 1 means idle at the root and 2 means inside a match. processCodepoint returns 1 when no
 * emoji is in progress, 2 while a match continues, and 3 when a match has just ended. In the last
 * case pending holds the matched node and the walker has already been reset to the root. depth
 * counts the nodes entered, and lastCodepoint remembers the previous input for
 * shouldAcceptCodepoint.
 */
package app.dispatch2;

import android.util.SparseArray;

import java.util.Arrays;

public final class EmojiProcessor {

	public final EmojiNode rootNode;
    public EmojiNode currentNode;
    public final boolean allowUnknown;
    public final int[] exceptions;
    public EmojiNode pending;
    public int lastCodepoint;
    public int depth;
    public int state = 1;

	public EmojiProcessor(EmojiNode node, boolean allow, int[] except) {
		rootNode = node;
		currentNode = node;
		allowUnknown = allow;
		exceptions = except;
	}
	
    /**
     * Trace with root child A (metadata present, no children of its own). Input A from idle enters
     * A with depth 1 and returns 2. Input B, not a child of A, reaches the depth-1 branch. If A is
     * accepted, pending becomes A and the result is 3. Otherwise the result is 1. Either way the
     * walker is back at the root.
     */
    public final int processCodepoint(int codepoint) {
        SparseArray<EmojiNode> children = currentNode.children;
        EmojiNode node = null;
        int previousState = 2;
        if (children != null) {
            node = children.get(codepoint);
        }
        if(state != 2) {
        	if(node == null) {
        		reset();
        		previousState = 1;
        	} else {
        		state = 2;
        		currentNode = node;
                depth = 1;
                previousState = 2;
        	}
        } else if(node != null) {
        	currentNode = node;
            depth++;
        } else {
            // While matching, an unmatched 65038 abandons the match. An unmatched 65039 returns 2
            // without moving or resetting, so the match continues past it.
            if (codepoint == 65038) {
                reset();
                previousState = 1;
            } else if (codepoint == 65039) {
                previousState = 2;
            } else if (currentNode.metadata == null) {
                reset();
                previousState = 1;
            } else if (depth == 1) {
                if (shouldAcceptCodepoint()) {
                    pending = currentNode;
                    reset();
                    previousState = 3;
                } else {
                    reset();
                    previousState = 1;
                }
            } else {
            	pending = currentNode;
                reset();
                previousState = 3;
            }
        }

        // Updated on every call, including a tolerated 65039. This lets the next call see that
        // 65039 directly followed the match.
        lastCodepoint = codepoint;
        return previousState;
    }

    public final void reset() {
        state =1;
        currentNode = rootNode;
        depth = 0;
    }

    /*
     * Check whether the current node should be accepted or decomposed
     * into its individual parts.
     */
    public final boolean shouldAcceptCodepoint() {
        if (currentNode.metadata.isDefaultEmoji()) {
            return true;
        } else if (lastCodepoint == 65039) {
            return true;
        } else if (allowUnknown) {
            if (exceptions == null
                || Arrays.binarySearch(exceptions, currentNode.metadata.getCodepointAt(0)) < 0) {
                return true;
            } else {
            	return false;
            }
        } else {
            return false;
        }
    }
}
