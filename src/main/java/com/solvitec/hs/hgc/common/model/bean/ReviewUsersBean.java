package com.solvitec.hs.hgc.common.model.bean;

/**
 * 验收人，字段与 CheckUserBean 相同
 */
public class ReviewUsersBean extends CheckUserBean {
}
