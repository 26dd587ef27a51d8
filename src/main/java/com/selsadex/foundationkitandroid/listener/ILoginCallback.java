package com.selsadex.foundationkitandroid.listener;

import com.android.volley.NetworkResponse;

/**
 * Success and failure both receive a NetworkResponse rather than an exception or message.
 */
public interface ILoginCallback
{
    void onSuccess(NetworkResponse pResponse);

    void onFailure(NetworkResponse pError);
}
