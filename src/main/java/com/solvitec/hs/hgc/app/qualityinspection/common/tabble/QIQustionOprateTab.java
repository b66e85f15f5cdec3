package com.solvitec.hs.hgc.app.qualityinspection.common.tabble;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

import java.io.Serializable;
import java.util.List;

/**
 * @Description : 新增or整改表
 */
public class QIQustionOprateTab extends LitePalSupport implements Serializable {
    public int id;//主键id

    public int cUserId = UserMgr.getInstance().getUserId();
    public int cProjectId = UserMgr.getInstance().getProjectId();

    public int operateCode; // 操作Code; 1: 检查 2: 整改 3: 复查
    public int backTypeCode; // 打回类型: 1: 打回整改 2: 打回复查 3: 打回检查
    public int orderProgressCode; // 进度状态: 0：未发出 1：已发出 2：已策划 3：21整改中 4：22已复查 5：完成已关闭
    public String questionCode; // 操作对象： 问题编号
    public Integer qaInspectionBatchId; // 巡检批次id
    public Integer busCheckItemId; // 检查项Id
    public int respinsibleUnitId; // 责任单位Id

    public int userType; // 操作人种类： 1: 承包商 2: 监理
    public int remadeUserId; // 整改人Id

    public List<Integer> reviewUserIds; // 复查人Id

    public int noticeUserId; // 通知人ID
    public long updateTime; // 操作时间
    public String updateRemark; // 操作说明
    public List<Integer> copyUserIds; // 抄送人ID集合
    public List<String> picList; // 图片
    public String questionOrderId = ""; // 问题单号

    public List<String> remadeAttachs;
    public List<String> reviewAttachs;

    public String remadeLimitTime; // 整改期限
    public Integer remadeLimitDay; // 整改天数


    /**
     * Copies only the batch id and the order id from the question. User, review and progress
     * fields are left for the caller to set.
     */
    public void initData(QIQuestionTab bean) {
        qaInspectionBatchId = bean.qaInspectionBatchId == 0 ? null : bean.qaInspectionBatchId; // 巡检批次id 为0时置空

        // A new question puts its id in questionCode and leaves questionOrderId as "". An existing
        // one fills questionOrderId and leaves questionCode null.
        if (bean.isAdd == 1) {
            questionCode = bean.questionOrderId; // 操作对象： 问题编号
            // 整改人 复查人第一次填
        } else {
            questionOrderId = bean.questionOrderId; // 问题单号
            // 整改人 复查人已经传了
        }
    }
}
