// Stand-in for the Outbrain SDK's exception (com.outbrain.OBSDK.OutbrainException).
package com.outbrain.OBSDK;

public class OutbrainException extends Exception {
    public OutbrainException(String message) { super(message); }
}
