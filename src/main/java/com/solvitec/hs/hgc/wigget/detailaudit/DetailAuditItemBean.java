package com.solvitec.hs.hgc.wigget.detailaudit;

/**
 * 描述: 一条审核记录
 */
public class DetailAuditItemBean {
    public String reviewUserName; // 审核人
    public String reviewUserDesc; // 审核人岗位
    public int reviewType; // 审核结果编码(各模块不同)
    public String reviewTypeName; // 审核结果
    public String reviewExplain; // 审核说明
    public long reviewTime; // 审核时间
}
