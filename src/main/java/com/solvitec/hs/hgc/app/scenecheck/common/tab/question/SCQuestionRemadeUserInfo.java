/*
 * Holds who must rectify a scene-check problem: the user and the responsible contractor. It also
 * holds the rectification remark, time and attachment list.
 */
package com.solvitec.hs.hgc.app.scenecheck.common.tab.question;

import java.io.Serializable;
import java.util.List;

/**
 * 场地检查--问题的整改人、责任单位及整改结果
 */
public class SCQuestionRemadeUserInfo implements Serializable {

    public int remadeUserId;             //整改人ID
    public String remadeUserName;        //整改人名称
    /**
     * The contractor id is kept alongside the user id; the existing note on userType says when it
     * is uploaded as busOrganId.
     */
    public int contractorId;             //责任单位ID
    public String contractorName;        //责任单位名称
    public int userType;                 //整改人类型，4：组织（上传时责任单位作为busOrganId）
    public String remadeRemark;          //整改说明
    public long remadeTime;              //整改时间
    public List<String> remadeAttachs;   //整改附件
}
