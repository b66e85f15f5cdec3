package com.solvitec.hs.hgc.app.qualityinspection.question.questiondetail;

import java.io.Serializable;

/**
 * <p>描述：质量检查问题详情-获取操作列表实体</p>
 */
public class QIQuesOperateEntity implements Serializable {
    /**
     * 是否重点关注
     */
    public boolean keyFlag;
    /**
     * 角色code
     * create 创建人
     * constructor 整改人
     * approval 审批人
     * reviewer_first 复审人
     * reviewer_final 终审人
     */
    public String orderRoleCode;
    /**
     * 进度code
     */
    public String orderProgressCode;
    /**
     * 操作code
     * 101	发起检查
     * 201	提交回复
     * 401	回复不通过
     * 402	退回检查人
     * 403	下一步（通过&结束）
     * 404	下一步（通过&到终审）
     * 405	下一步(终审)
     * 406	退回上一步
     * 501	监理审批
     * 601	修改复检人
     * 602	修改整改人
     * 603	修改整改时限
     * 604	财务取消
     * 701	再次检查
     * 901	作废问题
     * 903	整改完成
     * 908	再次回复
     * 909	复审人废除复审
     */
    public int orderActionCode;
}
