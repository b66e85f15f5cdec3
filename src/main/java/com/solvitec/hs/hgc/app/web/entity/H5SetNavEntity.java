package com.solvitec.hs.hgc.app.web.entity;

/**
 * H5 设置导航栏
 */

public class H5SetNavEntity {

    /**
     * 导航背景颜色
     */
    public String backgroundColor;

    /**
     * 导航背景图片 URL
     */
    public String backgroundImage;

    /**
     * 标题
     */
    public String title;

    /**
     * 标题颜色
     */
    public String titleColor;

    /**
     * 是否隐藏导航栏
     */
    public int hiddenNavBar;

    /**
     * 字体大小
     */
    public String fontSize;

}
