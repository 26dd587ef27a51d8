/*
 * Declares one callback that takes an image index and a left-direction flag.
 */
package com.valtalia.enews.activities.narticleview;

public interface IImageChangeListener {

    void changeImage(Integer imageIndex, boolean isLeft);
}
