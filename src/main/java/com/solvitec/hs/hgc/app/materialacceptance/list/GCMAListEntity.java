/*
 * Response body of the acceptance list request: paging info plus one page of ListBean rows. The
 * adapter compares status codes with the enum codes and shows the status names as text. Both long
 * times are formatted through DateUtils.getTime.
 */
package com.solvitec.hs.hgc.app.materialacceptance.list;

import java.io.Serializable;
import java.util.List;

/**
 * 功能描述：材料验收列表数据
 */
public class GCMAListEntity implements Serializable {

    public PageBean page;
    /**
     * The list may be null. The activity hands it to setList only when the whole result is
     * non-null.
     */
    public List<ListBean> list;

    public static class PageBean implements Serializable {
        /**
         * pageNum : 页码
         * pageSize : 每页数量
         * total : 返回总数
         */

        public String pageNum;
        public String pageSize;
        public String total;
    }

    /**
     * One list row. It is Serializable like its parent.
     */
    public static class ListBean implements Serializable {

        /**
         * Key passed to the detail screen when a row is tapped.
         */
        public String materialAcceptanceId;     // 内码
        /**
         * 基础数据
         */
        public String busProjectId;             // 业务项目id
        public String baseClassifyName;         // 材料分类名称
        public String baseMaterialName;         // 材料名称
        public String arriveCount;              // 到场数量
        public String acceptanceBatch;          // 验收批次
        /**
         * Primitive, so it defaults to false when not set.
         */
        public boolean firstArriveFlag;         // 首批到场
        /**
         * Passed to DateUtils.getTime for the arrival-time column.
         */
        public long arriveAppTime;              // 到场时间
        /**
         * 申请人
         */
        public String applyUserName;
        public String applyUserDesc;
        /**
         * 验收状态
         */
        public String acceptanceStatusCode;     // 验收状态
        public String acceptanceStatusName;     // 验收状态
        public String checkStatusCode;          // 检查状态
        public String checkStatusName;          // 检查状态
        /**
         * 创建
         */
        public long createAppTime;              // 创建时间
    }
}
