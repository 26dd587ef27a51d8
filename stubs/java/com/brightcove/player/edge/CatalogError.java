// Stand-in for the Brightcove player SDK's catalog error (com.brightcove.player.edge.CatalogError).
package com.brightcove.player.edge;

public class CatalogError {
    private final String message;

    public CatalogError(String message) { this.message = message; }

    public String getMessage() { return message; }

    @Override
    public String toString() { return message; }
}
