package com.solvitec.hs.hgc.app.web.entity;

/**
 * H5 打开Webview
 */

public class H5NewPageEntity {

    /**
     * 地址
     */
    public String url;

    /**
     * title
     */
    public String title;

    /**
     * 是否隐藏导航栏
     */
    public int hiddenNavBar;

}
