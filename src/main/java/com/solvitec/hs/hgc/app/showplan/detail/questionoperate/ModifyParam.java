/*
 * Request body shared by every question operation; each operation fills only questionOrderId and
 * its own fields, leaving the rest at null or zero.
 */
package com.solvitec.hs.hgc.app.showplan.detail.questionoperate;

import java.util.List;

public class ModifyParam {
    public int questionOrderId;
    public String closeRemark;
    public String updateRemark;
    public String remadeLimitDay;
    public String remadeUserId;
    public String respinsibleUnitId;
    public List<Integer> reviewUserIds;
    public List<String> remadeAttachments;
    public String remadeRemark;
    public List<String> reviewAttachments;
    public String reviewRemark;
    public int reviewTypeCode;
}
