package com.solvitec.hs.hgc.common.model.bean;

/**
 * 抄送人，字段与 CheckUserBean 相同
 */
public class ReportUserBean extends CheckUserBean {
}
