package com.solvitec.hs.hgc.common.model.bean;

/**
 * 申请人，字段与 CheckUserBean 相同
 */
public class ApplyUserBean extends CheckUserBean {
}
