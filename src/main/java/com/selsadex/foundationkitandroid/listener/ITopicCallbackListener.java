/*
 * Receives one FirebaseTopics object on success, or an error message on failure.
 */
package com.selsadex.foundationkitandroid.listener;

import com.selsadex.foundationkitandroid.v2.FirebaseTopics;

public interface ITopicCallbackListener
{
    void onSuccess(FirebaseTopics pTopics);

    void onFail(String pErrorMessage);
}
