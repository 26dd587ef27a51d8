package com.valtalia.enews.events;

/** Common base of the reader events handed to a {@link com.valtalia.enews.events.api.CCIEventManager}. */
public abstract class CCIEventModelParent {
}
