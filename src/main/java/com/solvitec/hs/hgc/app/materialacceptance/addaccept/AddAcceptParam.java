/*
 * Request body for adding a material acceptance record. The activity fills these public fields
 * from the form and the chosen material. The presenter then swaps each attachment group's local
 * file paths for uploaded server paths before it sends the object as the request payload.
 */
package com.solvitec.hs.hgc.app.materialacceptance.addaccept;

import java.util.ArrayList;
import java.util.List;

public class AddAcceptParam {
    public String materialAcceptanceId; //材料验收ID，详情新增验收传递
    public String arriveTime; //到场时间，必填
    public String baseClassifyId; //所属分类ID
    public String baseMaterialId; //基础材料ID，必填
    public String materialLevel; //材料等级
    public String brandName; //品牌，必填
    public String busContractorName; //供应商标准名称，必填
    public String materialNo; //材料编号
    public String materialName; //材料名称
    public String materialModel; //材料型号
    public String materialSpecification; //材料规格型号
    public String unitName; //单位名称
    public String arriveNum; //到场数量，必填
    public String arriveExplain; //到场说明
    public String usedPart; //使用部位
    public boolean isDecorate; //是否精装
    public String checkUserId; //监理验收人ID
    public String busProjectId;
    /**
     * Filled fresh on every submit. It holds five groups, and each group's attachList starts as
     * local picture paths.
     */
    public List<AttachGroupBean> attachGroupList = new ArrayList<>();

    public static class AttachGroupBean {

        public String attachGroupName; //附件组名称
        public boolean attachGroupRequire; //附件组是否必传
        public List<String> attachList = new ArrayList<>(); //附件
    }
}
