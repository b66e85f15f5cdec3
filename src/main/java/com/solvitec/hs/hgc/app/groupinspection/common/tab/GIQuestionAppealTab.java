/*
 * Stores one question appeal and its review outcome. It carries the appeal and review content,
 * statuses with display text, times and attachments, in fields matching QuestionAppealBean and
 * QuestionAppealReviewBean. isUpdate is a plain int that defaults to 0. The user and project ids
 * are read from UserMgr at construction.
 */
package com.solvitec.hs.hgc.app.groupinspection.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

import java.io.Serializable;
import java.util.List;

public class GIQuestionAppealTab extends LitePalSupport implements Serializable {
    public int id;
    public String groupInspectTemplateId;
    public String groupInspectBatchId;
    public String questionOrderId;
    public String createUserId;
    public String createUserName;
    public String createUserDesc;
    public long createTime;
    public String reviewUserName;
    public String reviewUserDesc;
    public long reviewTime;
    public String appealStatus;
    public String appealStatusDesc;
    public String appealContent;
    public String reviewStatus;
    public String reviewStatusDesc;
    public String reviewContent;
    public List<String> appealAttach;
    public List<String> reviewAttach;
    public int isUpdate;
    public int cUserId = UserMgr.getInstance().getUserId();
    public int cProjectId = UserMgr.getInstance().getProjectId();
}
