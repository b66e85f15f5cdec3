/*
 * Pairs each status or type code used by the violation ticket screens with its display label.
 * Codes are strings, and ALL uses "0". XZ and JFXZ share the same label but have different codes,
 * so a label does not identify a single constant, while each code is distinct.
 */
package com.solvitec.hs.hgc.app.violationticket;

/**
 * 项目简介 违章开单 枚举
 */

public enum ViolationTicketEnum {
    /**
     * 全部
     */
    ALL("0", "全部"),
    /**
     * 待处理 1127501
     */
    DCL("1127501", "待处理"),
    /**
     * 审核中 1127502
     */
    SHZ("1127502", "审核中"),
    /**
     * 审核通过 1127503
     */
    SHTG("1127503", "审核通过"),
    /**
     * 审核退回 1127504
     */
    SHTH("1127504", "审核退回"),
    /**
     * 已作废 1127505
     */
    YZF("1127505", "已作废"),
    /**
     * 已下发 1127506
     */
    YXF("1127506", "已下发"),
    /**
     * 未核销 1127507
     */
    WHX("1127507", "未核销"),
    /**
     * 已核销 1127508
     */
    YHX("1127508", "已核销"),
    /**
     * 品控中心 1127561
     */
    PKZX("1127561", "品控中心"),
    /**
     * 工程管线 1127562
     */
    GCGX("1127562", "工程管线"),
    /**
     * 新增 1127531
     */
    XZ("1127531", "新增"),
    /**
     * 系统 1127532
     */
    XT("1127532", "系统"),

    /**
     * 新增 1126531
     */
    JFXZ("1126531", "新增"),
    /**
     * 连带扣罚 1126532
     */
    LDKF("1126532", "连带扣罚"),
    ;


    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * The fields are set only here and have no setters, so each constant keeps its code and name
     * pair.
     */
    ViolationTicketEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
