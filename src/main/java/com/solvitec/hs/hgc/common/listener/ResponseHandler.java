/*
 * HTTP callback: success receives the response as a String, failure receives an IOException.
 */
package com.solvitec.hs.hgc.common.listener;

import java.io.IOException;

import okhttp3.Call;

public interface ResponseHandler {
    public void onSuccess(Call call, String response);

    public void onFailure(Call call, IOException e);
}
