/*
 * Serializable response model for the batch list query. It holds a PageBean with the total, page
 * size and current page, plus a list of ListBean rows. Each row describes one batch: its template,
 * responsible user, creator, time limits, flags and three user lists.
 */
package com.solvitec.hs.hgc.app.qualityinspection.batechlist;

import java.io.Serializable;
import java.util.List;

public class QIBatchListEntity implements Serializable{

    public QIBatchListEntity.PageBean page;
    public List<QIBatchListEntity.ListBean> list;

    public static class PageBean implements Serializable{
        public int total;
        public int pageSize;
        public int pageNum;
    }

    public static class ListBean implements Serializable{
        /**
         * The adapter compares this id with the active batch id, and the activity stores it when
         * the user switches batch.
         */
        public int qaInspectBatchId;
        public String qaBatchName;
        public int qaInspectTemplateId;
        public String qaInspectTemplateName;
        public int batchResponsibleUserId;
        public String batchResponsibleUserName;
        public String batchResponsibleUserDesc;
        public String batchCreateUserName;
        /**
         * The adapter formats this raw long value through DateUtils.getDetailTime.
         */
        public long batchCreateTime;
        public int remadeDayLimit;
        public int noticeUserFlag;
        public double remadeTimeLimit;
        /**
         * The adapter shows its close icon only when this equals 1.
         */
        public int closeFlag;
        public int manageFlag;
        public int reportFlag;
        public List<BatchInspectUserBean> batchInspectUser;
        public List<BatchRemadeUserBean> batchRemadeUser;
        public List<BatchCopyUserBean> batchCopyUser;

        public static class BatchInspectUserBean implements Serializable{
            public String userDesc;
            public int userId;
            public String userName;
        }

        public static class BatchRemadeUserBean implements Serializable{
            public String userDesc;
            /**
             * Here userId is a String, while the inspect and copy user beans use int.
             */
            public String userId;
            public String userName;
        }

        public static class BatchCopyUserBean implements Serializable{
            public String userDesc;
            public int userId;
            public String userName;
        }
    }
}
