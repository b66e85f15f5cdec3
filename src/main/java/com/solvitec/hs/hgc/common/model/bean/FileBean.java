/*
 * Serializable record of one attachment: where it is served from, its size as a string, and who
 * uploaded it and when.
 */
package com.solvitec.hs.hgc.common.model.bean;

import java.io.Serializable;

/**
 * 附件
 */
public class FileBean implements Serializable {
    public String fileName;
    public String fileExtension;
    public String fileHttpPath;
    public String fileSize; //单位K
    public String uploadTime;
    public String uploadUserName;
    public String uploadUserDesc;
}
