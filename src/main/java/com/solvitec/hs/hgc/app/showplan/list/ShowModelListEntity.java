/*
 * Holds one plan's sample points together with its completed and total counts. The activity turns
 * the two counts into the progress bar and count text, and the adapter renders each ListBean as
 * one row.
 */
package com.solvitec.hs.hgc.app.showplan.list;

import java.io.Serializable;
import java.util.List;

public class ShowModelListEntity implements Serializable {

    public String modelPlanName; //计划名称(显示)
    public int allModelCount; //全部样点数量
    public int completeModelCount; //已完成样点数量
    public List<ListBean> list;

    /**
     * One sample point shown as a list row; its status code picks the badge style in the adapter.
     */
    public static class ListBean implements Serializable {
        public int modelId; //样点ID
        public String modelName; //样点名称
        /**
         * 详情见 {@link com.solvitec.hs.hgc.app.showplan.ShowPlanEnum}
         */
        public int modelStatusCode; //样点状态code
        public String modelStatusName; //样点状态name
        public long modelPlanEndTime; //计划完成时间
        public long modelActualEndTime; //样点实际完成时间
        public String mainUser; //负责人
        public String modelTypeName; //样点类型
        /**
         * When above zero, the adapter shows this number in the row's rejection badge; zero or
         * less hides the badge.
         */
        public int modelBackNum; //样点驳回次数
    }
}
