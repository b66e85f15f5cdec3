/*
 * Serializable request body the void screen fills with the question id and the required cancel
 * remark, then hands to its presenter.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.close;

import java.io.Serializable;
import java.util.List;

/**
 * @des  --质量巡检问题作废整改接口Body
 */
public class QICloseQuesParam implements Serializable {
    public int qoOrderId;                       //问题id
    public String cancelRemark;                 //作废说明
    public List<String> cancelAttachs;
}
