/*
 * Query filters for the list request. The activity fills them and the presenter sends them. One
 * instance lives as long as the screen, so values carry over between requests.
 */
package com.solvitec.hs.hgc.app.materialacceptance.list;

import com.solvitec.hs.hgc.common.base.PageParam;

/**
 * 功能描述：材料验收列表请求参数
 */
public class GCMAListParam {
    public String busProjectId;             // 业务项目id
    public String acceptanceBatch;          // 验收批次
    public String acceptanceStatus;         // 验收状态
    public String checkStatus;              // 检查状态
    public String arriveStartTime;          // 开始日期
    public String arriveEndTime;            // 结束日期

    /**
     * Boxed so that null can mean "全部" (no filter), which a primitive boolean could not express.
     */
    public Boolean firstArriveFlag;         // 首批到场

    /**
     * Created eagerly so the presenter can set pageNum without a null check.
     */
    public PageParam page = new PageParam();

}
