/*
 * Batch details as received from the server and rendered on the batch detail screen. It is
 * Serializable so it can be passed as a whole. Several int flags use 1 for yes: the detail
 * activity reads closeFlag == 1 as closed and manageFlag == 1 as allowed to manage. The user lists
 * hold CheckUserBean entries, which the screen joins into name strings.
 */
package com.solvitec.hs.hgc.app.qualityinspection.batechdetail;

import com.solvitec.hs.hgc.common.model.bean.CheckUserBean;

import java.io.Serializable;
import java.util.List;

public class QIBatchDetailEntity implements Serializable {

    /**
     * The detail screen passes this key to its delete, close, open and edit actions.
     */
    public int qaInspectBatchId;

    public String qaBatchName;

    /** 检查模板id */
    public int qaInspectTemplateId;

    /** 检查模板名称 */
    public String qaInspectTemplateName;

    /** 巡检报告审批完成时间 */
    public long reportReviewTime;

    /** 整改时限天数 */
    public int remadeDayLimit;

    /**
     * Not displayed by the detail screen, which shows remadeDayLimit instead.
     */
    public double remadeTimeLimit;

    /** 批次负责人 */
    public int batchResponsibleUserId;

    /** 批次负责人名称 */
    public String batchResponsibleUserName;

    /** 批次负责人描述 */
    public String batchResponsibleUserDesc;

    /** 定期检查（批次）检查人 */
    public List<CheckUserBean> batchInspectUser;

    /** 定期检查（批次）抄送人 */
    public List<CheckUserBean> batchCopyUser;

    /** 定期检查（批次）问题整改人 */
    public List<CheckUserBean> batchRemadeUser;

    /** 是否已超过上报巡检报告的时间 */
    public int reportFlag;

    /** 是否有上报巡检报告的权限 */
    public int noticeUserFlag;

    /** 是否关闭(1已关闭) */
    public int closeFlag;

    /** 是否有管理权限 展示编辑 删除 关闭*/
    public int manageFlag;

    /** 创建人 */
    public String batchCreateUserName;

    /** 创建时间 */
    public long batchCreateTime;
}
