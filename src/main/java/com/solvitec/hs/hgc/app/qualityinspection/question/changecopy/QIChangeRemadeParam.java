/*
 * Request body for both change calls; the activity fills either the rectifier fields or
 * reviewUserIdList.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.changecopy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述  修改整改人/初验人参数
 */
public class QIChangeRemadeParam implements Serializable {

    public int remadeUserId;
    public int responsibleUnitId;
    public int qoOrderId;
    public String updateRemark;
    public List<Integer> reviewUserIdList = new ArrayList<>();

}
