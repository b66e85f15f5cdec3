package com.solvitec.hs.hgc.app.qualityinspection.question.questiondetail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：质量检查问题详情-发起抄告请求参数</p>
 */
public class QIAddNoticeParam implements Serializable {
    /**
     * 批次id
     */
    public int qaInspectBatchId;
    /**
     * 事业机构id
     */
    public int busOrganId;
    /**
     * 责任单位id
     */
    public int responsibleUnitId;
    /**
     * 问题单id集合
     */
    public List<Integer> qoOrderId = new ArrayList<>();
    /**
     * 抄告时间（时间戳）
     */
    public long noticeTime;
    /**
     * 抄告人id
     */
    public int noticeUserId;
    /**
     * 复议人id集合
     */
    public List<Integer> reviewUserIds = new ArrayList<>();
    /**
     * 整改人id
     */
    public int remadeUserId;

}
