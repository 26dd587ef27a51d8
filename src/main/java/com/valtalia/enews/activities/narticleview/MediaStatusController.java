package com.valtalia.enews.activities.narticleview;

/** Told by an article's media (widgets, scroll views) while the reader is operating it. */
public interface MediaStatusController {
    void setMediaInOperation(boolean mediaInOperation);
}
