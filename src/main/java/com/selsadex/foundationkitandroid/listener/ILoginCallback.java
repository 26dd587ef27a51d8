package com.selsadex.foundationkitandroid.listener;

import com.android.volley.h_2;

/**
 * Success and failure both receive an h_2 rather than an exception or message.
 */
public interface ILoginCallback
{
    void onSuccess(h_2 pResponse);

    void onFailure(h_2 pError);
}
