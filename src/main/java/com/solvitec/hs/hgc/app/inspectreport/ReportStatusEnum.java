/*
 * Maps each report approval status (awaiting submission, in review, returned, approved) to its
 * numeric code string and Chinese label; 1131504 and 1131503 also appear as audit results.
 */
package com.solvitec.hs.hgc.app.inspectreport;

public enum ReportStatusEnum {
    /** 待发起 */
    DFQ("1131501", "待发起"),
    /** 审批中 */
    SHZ("1131502", "审批中"),
    /** 审批退回 */
    SHTH("1131503", "审批退回"),
    /** 审批通过 */
    SHTG("1131504", "审批通过");

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    ReportStatusEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
