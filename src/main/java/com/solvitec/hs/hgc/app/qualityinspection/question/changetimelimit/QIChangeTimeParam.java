/*
 * Request body for a deadline change: issue id, new deadline in milliseconds, and the explanation.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.changetimelimit;

import java.io.Serializable;

/**
 * 修改整改期限的请求实体类
 */
public class QIChangeTimeParam implements Serializable{

    public int qoOrderId;   //质量问题id
    public long remadeLimitDay;  //整改期限
    public String updateRemark;  //修改说明

}
