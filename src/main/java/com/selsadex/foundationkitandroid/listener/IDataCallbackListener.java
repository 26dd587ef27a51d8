/*
 * Reports a request outcome where both success and failure carry a String.
 */
package com.selsadex.foundationkitandroid.listener;

public interface IDataCallbackListener
{
    void onSuccess(String pData);

    void onFail(String pData);
}
