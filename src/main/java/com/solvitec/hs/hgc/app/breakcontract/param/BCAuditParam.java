/*
 * Request body for asking a review of a supervision assessment deduction. It carries the deduction
 * record's ID, the attachment list, the review type and the explanation as public, Serializable
 * fields.
 */
package com.solvitec.hs.hgc.app.breakcontract.param;

import java.io.Serializable;
import java.util.List;

public class BCAuditParam implements Serializable{
    /***
     * qaAssessmentScoreId : 2301201
     * attachList : []
     * reviewType : 1
     * reviewExplain : 复核扣分扣好的
     */

    public String qaAssessmentScoreId;          // 监督考核扣分表主键ID
    public List<String> attachList;             // 发起复核凭证
    public String reviewType;                   // 复核类型
    public String reviewExplain;                // 复核说明
}
