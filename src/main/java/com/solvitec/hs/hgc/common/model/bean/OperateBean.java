/*
 * Plain holder with two public string fields and no behaviour.
 */
package com.solvitec.hs.hgc.common.model.bean;

/**
 * 详情页底部操作按钮：操作编码和按钮文字
 */
public class OperateBean {
    public String code;
    public String content;
}
