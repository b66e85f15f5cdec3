package com.solvitec.hs.hgc.app.makings.placeorder.materialacceptance.approval;

import java.math.BigDecimal;
import java.util.List;

/**
 * Request body for submitting the approval. The three attachment lists start as local paths.
 * ApprovalPresenter rewrites them after a successful upload.
 */
public class ApprovalParam {
    /**
     * remark	验收备注	String	M
     * checkVideo	验收视频id集合	Array of String	O
     * checkAnnex	验收附件id集合	Array of String	O
     * acceptanceAnnex	解决措施附件	Array of String	O
     * realArriveTime	实际到货时间	String	M
     * cutPrice	超验单价	number	O
     * isLastIn：	是否最后一个节点
     * materialInfo	物料信息	MaterialInfoVo	M
     * mtCheckId	工单id	String	M
     */
    public String mtCheckId;
    public String remark;
    public String realArriveTime;
    public BigDecimal cutPrice;
    public int isLastIn;
    /**
     * These three lists are merged into one zip upload. Each list keeps its own entries when
     * rewritten.
     */
    public List<String> acceptanceAnnex;
    public List<String> checkAnnex;
    public List<String> checkVideo;
    /**
     * One entry per material row.
     */
    public List<materialInfoBean> materialInfo;

    /**
     * baseMaterialId	基础物料id	String	M
     * checkCount	验收数量	number	M
     * cutPrice	超验单价	number	M
     * materialUnitPrice	物料单价	number	M
     * checkDetailId	待验收id	String	M
     */
    public static class materialInfoBean {

        public String baseMaterialId;
        public BigDecimal checkCount;
        public BigDecimal cutPrice;
        public BigDecimal materialUnitPrice;
        public String checkDetailId;
    }
}
