/*
 * Holds the server's batch list reply: a list of ListBean rows, each with ids, names, creator,
 * creation time, close state and nested groups of inspector, responsible and copied users.
 */
package com.solvitec.hs.hgc.app.scenecheck.batechlist;

import java.io.Serializable;
import java.util.List;

// 批次列表实体
public class SCBatechListEntity implements Serializable {
    public List<ListBean> list;

    public static class ListBean implements Serializable {
        /**
         * Compared with the selected batch's id to decide which row shows the current mark.
         */
        public int ckSceneInspectBatchId;
        public String batchName;
        public int busProjectParaId;
        public String busProjectParaFullName;
        public int remadeDayLimit;
        /**
         * Formatted by DateUtils.getDetailTime for display; the local query also orders by a field
         * of this name.
         */
        public long batchCreateTime;
        public boolean manageFlag;
        public long remadeTimeLimit;
        public String batchCreateUserName;
        public String batchCreateUserDesc;
        /**
         * A value of 1 shows the closed icon in the row.
         */
        public int closeFlag;
        public List<BatchInspectUserBean> batchInspectUser; // 巡检员
        public BatchResponsibleUserBean batchResponsibleUser; // 责任单位负责人
        public List<BatchCopyUserBean> batchCopyUser; // 抄送人

        public static class BatchInspectUserBean implements Serializable {
            /**
             * batchInspectUserDesc : string
             * batchInspectUserId : 0
             */

            public int batchInspectUserId;
            public String batchInspectUserDesc;
        }

        public static class BatchResponsibleUserBean implements Serializable {
            /**
             * batchResponsibleUserId : 0
             * batchResponsibleUserName : string
             */

            public int batchResponsibleUserId;
            public String batchResponsibleUserName;
        }

        public static class BatchCopyUserBean implements Serializable {
            /**
             * batchCopyUserDesc : string
             * batchCopyUserId : 0
             */

            public int batchCopyUserId;
            public String batchCopyUserDesc;
        }
    }
}
