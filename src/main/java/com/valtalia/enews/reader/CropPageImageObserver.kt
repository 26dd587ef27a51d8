/*
 * Forwards each emitted image URI string to the cropper by putting it into the given intent and
 * starting that intent from PagesFragment; subscription, completion and errors are ignored.
 */
package com.valtalia.enews.reader

import android.content.Intent

import com.valtalia.enews.cropper.CropActivity

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Starts [intent] with the emitted image URI as the cropped image extra.
 */
internal class CropPageImageObserver(private val intent : Intent, private val fragment : PagesFragment) : Observer<String> {
    override fun onComplete() {

    }

    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(s: String) {
        intent.putExtra(CropActivity.CROPPED_IMAGE_URI_KEY, s)
        fragment.startActivity(intent)
    }

    override fun onError(e: Throwable) {

    }
}
