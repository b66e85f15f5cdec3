/*
 * Holds one deduction standard for a check item: its id, name, deduction type and major risk level
 * id. The constructor stamps the current user and project ids.
 */
package com.solvitec.hs.hgc.app.thirdinspection.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

/**
 * 描述：扣分标准
 */
public class TIEductionStandardTab extends LitePalSupport {
    public int id;
    public int cProjectId;
    public int cUserId;
    public int deductionType;  //扣分类型
    public String busCheckItemId;  // 检查项
    public String thirdEductionStandardId;  // 扣分标准id
    public String standardName; // 扣分标准名称
    /**
     * A String rather than a Double, so it must be parsed before any score arithmetic.
     */
    public String deductionScore;  // 扣分
    public String riskLevelId;  // 重大风险等级

    public TIEductionStandardTab() {
        this.cUserId = UserMgr.getInstance().getUserId();
        this.cProjectId = UserMgr.getInstance().getProjectId();
    }
}
