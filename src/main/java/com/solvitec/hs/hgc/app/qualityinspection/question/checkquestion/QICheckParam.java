/*
 * Request body for a first or final review: issue id, remark, attachment paths, review type code,
 * and review time in milliseconds.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.checkquestion;

import java.io.Serializable;
import java.util.List;

/**
 * 质量问题-初复验的请求实体类
 */
public class QICheckParam implements Serializable{

    public int qoOrderId;   //质量问题id
    public String reviewRemark;
    public List<String> reviewAttachs;
    public int reviewTypeCode;
    public long reviewTime;

}
