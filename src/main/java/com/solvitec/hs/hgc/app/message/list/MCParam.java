package com.solvitec.hs.hgc.app.message.list;

import com.solvitec.hs.hgc.common.base.PageParam;

/**
 * 消息列表请求时参数
 */
public class MCParam {

    public int type; //消息类型
    public PageParam page = new PageParam(); //分页参数
    /**
     * Same 0/1 meaning as MCDetailInfo.readState, but an int here.
     */
    public int readState;           //阅读状态，0：未阅读； 1：已阅读
    public String keyword;           //关键字搜索

}
