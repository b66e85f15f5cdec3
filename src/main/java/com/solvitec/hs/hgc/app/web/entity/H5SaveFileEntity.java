package com.solvitec.hs.hgc.app.web.entity;

/**
 * H5 文件保存
 */

public class H5SaveFileEntity {

    /**
     * 文件名称
     */
    public String fileName;

    /**
     * 文件地址
     */
    public String fileUrl;

}
