package com.solvitec.hs.hgc.app.web.entity;

import java.util.List;

/**
 * H5 预览图片
 */

public class H5ShowPhotosEntity {

    /**
     * 当前图片索引
     */
    public int index;

    /**
     * 图片地址
     */
    public List<String> urls;

}
