/*
 * Holds one change made to a third-party inspection question order, such as an edit of its
 * content, deadline, photos or responsible people. Each new instance captures the current user and
 * project ids from the UserMgr singleton when it is constructed. initData copies the batch id and
 * the question id from a TIQuestionTab, and which field gets the id depends on that tab's isAdd
 * flag.
 */
package com.solvitec.hs.hgc.app.thirdinspection.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 三方巡检 问题操作
 */

public class TIQuestionOperateTab extends LitePalSupport implements Serializable {

    //主键id
    public int id;

    //创建人id
    public int cUserId = UserMgr.getInstance().getUserId();

    //创建项目id
    public int cProjectId = UserMgr.getInstance().getProjectId();

    //单据状态code
    public int orderProgressCode;

    //修改性质code
    public int operateCode;

    //新增问题时使用的问题单ID
    public String questionCode;
    /**
     * initData fills this only when the source tab's isAdd is not 1; otherwise questionCode gets
     * the id and this stays null.
     */
    public String questionOrderId;//问题单ID

    //对应批次id
    public String thirdInspectBatchId;

    //修改内容
    public String updateRemark;
    //修改日期
    public long updateTime;
    //修改人ID
    public String updateUserId;

    //整改责任单位id
    public String responsibleUnitId;

    //退回类型code（回访用）
    public int backTypeCode;

    //修改单位类型
    public int organOrContractorTypeCode;

    //修改单位ID
    public String busOrganId;

    //查看修改照片list
    public List<String> picList;

    //责任人ID
    public List<String> userIdList;

    //回访类型code
    public int reviewTypeCode;
    //整改期限
    public String remadeLimitDay;
    //整改期限
    public String remadeLimitTime;
    //整改人ID
    public String remadeUserId;

    public void initData(TIQuestionTab tab) {
        // A batch id that StringUtils.isEmpty reports as empty is stored as null rather than
        // copied, so an empty id and a missing id look the same here.
        thirdInspectBatchId = StringUtils.isEmpty(tab.thirdInspectBatchId) ? null : tab.thirdInspectBatchId;
        //新增问题
        if (tab.isAdd == 1) {
            // Only isAdd == 1 takes this branch, and the id goes into questionCode.
            this.questionCode = tab.questionOrderId;
        }//修改问题
        else {
            // isAdd 0, or any other value except 1, lands here, so the same source id goes into
            // questionOrderId instead.
            this.questionOrderId = tab.questionOrderId;
        }
    }
}
