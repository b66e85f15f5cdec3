/*
 * Carries the project id and update time sent when requesting a data package download address.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.common.param;

/**
 * 获取数据包下载地址 请求参数
 */
public class GetDownloadUrlParam {


    public GetDownloadUrlParam(int busProjectId, long updateTime) {
        this.busProjectId = busProjectId;
        this.updateTime = updateTime;
    }

    public int busProjectId;
    public long updateTime;

}
