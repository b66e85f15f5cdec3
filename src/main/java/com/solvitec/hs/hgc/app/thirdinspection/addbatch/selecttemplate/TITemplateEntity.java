/*
 * Plain template record from the list request; localTemplateId is the one field the selection
 * screen writes, on submit.
 */
package com.solvitec.hs.hgc.app.thirdinspection.addbatch.selecttemplate;

public class TITemplateEntity {
    public long createTime;
    public String createUserDesc;
    public String createUserName;
    public String inspectTemplateType;
    public String inspectTemplateTypeDesc;
    public String templateName;
    public String templateStatus;
    public String thirdInspectTemplateId;
    public String localTemplateId;
}
