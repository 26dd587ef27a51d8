/*
 * Declares no methods, so it serves only as a type marker.
 */
package com.selsadex.zb.pdf;

public interface TotalProgressDelegate {
}
