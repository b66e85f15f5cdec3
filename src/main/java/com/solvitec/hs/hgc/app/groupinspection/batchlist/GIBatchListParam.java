package com.solvitec.hs.hgc.app.groupinspection.batchlist;

/**
 * 功  能: 请求参数类
 */

public class GIBatchListParam {
    public String keyWord;//搜索内容
    public String type;//检查类型
    public String status;//状态
    /**
     * Both times are set together by the date spinner. An empty beginTime means no time filter.
     */
    public String beginTime;//开始时间
    public String endTime;//结束时间
}
