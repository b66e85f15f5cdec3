package com.solvitec.hs.hgc.app.web.entity;

/**
 * H5 保存图片
 */

public class H5SaveImgEntity {

    /**
     * 图片
     */
    public String image;

}
