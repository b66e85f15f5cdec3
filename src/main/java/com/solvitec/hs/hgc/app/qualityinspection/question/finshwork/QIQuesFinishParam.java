/*
 * Serializable request body for finishing rectification. It holds the question id, the remark, a
 * timestamp, and attachment paths; the presenter may replace the attachment list after upload.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.finshwork;

import java.io.Serializable;
import java.util.List;

/**
 * @des  --质量巡检问题完成整改接口Body
*/
public class QIQuesFinishParam implements Serializable {
    public int qoOrderId;                       //问题id
    public String remadeRemark;                 //整改说明
    public long remadeTime;                     //整改时间，时间格式：时间戳
    public List<String> remadeAttachs;          //整改附件
}
