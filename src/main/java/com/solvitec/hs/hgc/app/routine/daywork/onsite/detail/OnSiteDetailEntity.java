/*
 * Response shape for an on-site record's detail. base holds the record's own fields and the
 * approval-permission flag. approve holds the review history, one entry per review with its
 * status, remark, reviewer and attachment files.
 */
package com.solvitec.hs.hgc.app.routine.daywork.onsite.detail;

import com.solvitec.hs.hgc.common.model.bean.FileBean;

import java.util.List;

/**
 * Description : 旁站记录详情实体类
 */
public class OnSiteDetailEntity
{

    public BaseBean base;

    /**
     * The detail screen hides the history view when this list is empty.
     */
    public List<ApproveBean> approve;


    public static class BaseBean
    {

        public List<Integer>      approveIds;
        /**
         * 审核流程
         */
        public List<ApproveInfoBean> approveInfo;
        public String               beginTime;
        /**
         * 是否有审核权限，"0"为无
         */
        public String               hasApprove;
        /**
         * 创建时间
         */
        public String               createTime;
        /**
         * 创建人
         */
        public String               createUserName;
        /**
         * 结束时间
         */
        public String               endTime;
        /**
         * 关键部位工序
         */
        public String               partProcedure;
        /**
         * 施工情况
         */
        public String               partProcedureSituation;
        /**
         * 问题处理情况
         */
        public String               problemHandling;
        public String               spWorkRecordId;
        public String               unit;
        /**
         * 记录编号
         */
        public String               workNo;

        /**
         * One participant in the approval flow: user id, name and post.
         */
        public static class ApproveInfoBean
        {
            public int    busUserId;
            public String userName;
            public String userPost;

        }

    }

    public static class ApproveBean
    {

        public String checkRemark;
        public String checkStatusCode;
        public String checkStatusName;
        public String checkTime;
        /**
         * The time the detail screen formats through DateUtils.getDetailTime; checkTime is not
         * read there.
         */
        public long   checkTimeLong;
        public String checkUserName;
        public String jobName;

        /**
         * The detail screen reads only each file's fileHttpPath.
         */
        public List<FileBean> attachments;

    }
}
