/*
 * Exposes three methods to JavaScript running in a WebView. The page can read the current user
 * token from UserMgr. Its title and back requests reach the app as EventBus messages tagged
 * WEBVIEW_SET_TITLE and WEBVIEW_BACK.
 */
package com.solvitec.hs.hgc.common.model;

import android.webkit.JavascriptInterface;

import com.cg.baseproject.manager.UserMgr;

import org.greenrobot.eventbus.EventBus;

public class AndroidtoJsInterface {

    @JavascriptInterface
    public String getToken() {
        return UserMgr.getInstance().getToken();
    }


    @JavascriptInterface
    public void setTitle(boolean flag, String title) {
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.WEBVIEW_SET_TITLE, title));
    }

    @JavascriptInterface
    public void backClicked() {
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.WEBVIEW_BACK));
    }

}
