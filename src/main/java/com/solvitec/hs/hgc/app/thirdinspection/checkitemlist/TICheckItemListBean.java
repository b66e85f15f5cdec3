/*
 * Holds the response with the top-level check item rows shown in the list, plus a flat score list
 * that the screen sums for its header totals.
 */
package com.solvitec.hs.hgc.app.thirdinspection.checkitemlist;

import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TICheckItemTab;

import java.io.Serializable;
import java.util.List;

public class TICheckItemListBean implements Serializable {

    /**
     * Rows passed to the list; each row carries its own children.
     */
    public List<ListBean> dataList;
    public List<TICheckScoreBean> scoreBeanList;

    public static class ListBean implements Serializable {
        public List<TICheckItemTab> childList;
        /**
         * A value of 1 makes the row show the not-involved marker instead of a rate.
         */
        public int itemInvolveFlag;//是否参与得分计算  1：不参与   0：参与

        public double itemDeservedScore;//检查项应得分数
        public double realGainScore;//检查项实得分数
        public double deductionScore;//检查项扣分分数
        public String deservedStr;//应得字符串
        public String realGainStr;//实得字符串
        public String deductionStr;//扣分字符串
        public int checkNum;//检查数量
        public int allNum;//所有数量
        public String busCheckItemId;//检查项标准id
        public String busCheckItemName;//检查项标准名称
        public String inspectTemplateType;//检查类型
        /**
         * Shown with two decimals and a percent sign, and in red when below zero.
         */
        public double directoryScoringRate;//参考目录得分率

    }
}
