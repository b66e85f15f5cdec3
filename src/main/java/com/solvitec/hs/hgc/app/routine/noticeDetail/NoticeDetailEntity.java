/*
 * Data shape of the notice-detail response. The base block feeds the info card, and each approve
 * entry feeds one row of the approval history.
 */
package com.solvitec.hs.hgc.app.routine.noticeDetail;

import com.solvitec.hs.hgc.common.model.bean.FileBean;

import java.util.List;

/**
  * <pre>
  * desc   : 通知单详情
  * </pre>
  */

public class NoticeDetailEntity {

  public List<ApproveBean> approve;

  public BaseBean base;

  public static class ApproveBean {

    public String checkRemark;
    /**
     * Compared against RoutineEnum codes to pick the row colour.
     */
    public String checkStatusCode;
    public String checkStatusName;
    public String checkTime;
    /**
     * Formatted by DateUtils.getDetailTime for display; the checkTime string is not read by the
     * activity.
     */
    public long checkTimeLong;
    public String checkUserName;
    public String jobName;

    public List<FileBean> attachments;
  }




  public static class BaseBean {

    public List<Integer>  approveIds;
    public List<ApproveInfoBean> approveInfo;
    public List<FileBean> attachments;
    public String createTime;
    public String createUserName;
    public String hasApprove;
    public String noteDepartment;
    public String noticeContent;
    public String noticeNo;
    public String noticeReason;

    public static class ApproveInfoBean {

      public int busUserId;
      public String userName;
      public String userPost;
    }

  }
}
