package com.solvitec.hs.hgc.common.model;

/**
 * 版本信息（getVersion 返回）
 */
public class Version {
    public String versionNum; //最新版本号
    public String versionDesc; //更新内容
    public String versionDownLoadUrl; //安装包下载地址
}
