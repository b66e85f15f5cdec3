/*
 * Holds one check-item list response. dataList drives the directory rows, each with a childList of
 * items, while scoreBeanList is a flat list that GIAQSCActivity sums into totals. ListBean is
 * Serializable and is handed whole to the directory detail screen.
 */
package com.solvitec.hs.hgc.app.groupinspection.checkitemlist;

import com.solvitec.hs.hgc.app.groupinspection.common.tab.GICheckItemTab;

import java.io.Serializable;
import java.util.List;

/**
 * @describe 对照项结果
 */
public class GICheckItemListBean implements Serializable{
    public List<ListBean> dataList;
    public List<GICheckScoreBean> scoreBeanList;    //算分列表
    public static class ListBean implements Serializable{
        public String busCheckItemId;
        public String busCheckItemName;
        public String inspectTemplateType;//巡检类别
        public int itemInvolveFlag;        //是否不计分项 0：否 1：是
        public double itemDeservedScore;      //应得分
        /**
         * checkNum and allNum feed the row label as checked/total.
         */
        public int checkNum;
        public int allNum;
        public double realGainScore;          //得分
        public String deservedStr;
        public String realGainStr;
        public double deductionScore;     //扣分
        public String deductionStr;
        public List<GICheckItemTab> childList;
        /**
         * Shown as a percentage and coloured red when negative.
         */
        public double directoryScoringRate;     //得分率
    }
}
