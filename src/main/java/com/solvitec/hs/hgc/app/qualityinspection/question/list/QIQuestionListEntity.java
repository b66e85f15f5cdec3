/*
 * Holds one page of the question list response: paging counters, an optional header with the check
 * item's text and permission flags, and the rows. Every class is Serializable, so the data can be
 * stored in a Bundle or Intent.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.list;

import java.io.Serializable;
import java.util.List;

public class QIQuestionListEntity implements Serializable {


    public PageBean page;
    public ItemInfoBean itemInfo;
    public List<ListBean> list;

    public static class PageBean implements Serializable{

        public int pageNum;
        public int pageSize;
        public int total;
    }

    public static class ItemInfoBean implements Serializable{

        public int itemClassify;
        public String itemName;
        public String itemDirectoryName;
        public String itemGuide;
        /**
         * The activity compares these flags with 1, so any other value counts as not set.
         */
        public int reportFlag;
        public int closeFlag;
        public int inspectUserFlag;
        public int noticeUserFlag;
    }

    public static class ListBean implements Serializable{

        public String createUserName;
        public String createUserDesc;
        public int createUserId;
        public long createTime;
        public int busCheckItemId;
        public int qoOrderId;
        public int orderProgressCode;
        public String orderObjectName;
        public double score;
        public String itemFullName;
        public List<String> attachList;
        public int noticeFlag;
        public int backNum;
        public int leakageDangerFlag;
        public int overDay;
        public int itemClassify;
    }
}
