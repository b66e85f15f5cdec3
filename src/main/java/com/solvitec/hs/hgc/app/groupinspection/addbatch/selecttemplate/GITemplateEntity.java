/*
 * Holds one scoring template row as loaded for the selection screen; localTemplateId is filled
 * there on confirm, before the list is posted.
 */
package com.solvitec.hs.hgc.app.groupinspection.addbatch.selecttemplate;

public class GITemplateEntity {
    public String groupInspectTemplateId;
    public String templateName;
    public String inspectTemplateType;
    public String inspectTemplateTypeDesc;
    public String createUserName;
    public String createUserDesc;
    public long createTime;
    public String templateStatus;
    public String localTemplateId;
}
