/*
 * Five statuses, each pairing a server code from 1016501 to 1016505 with its display name, read
 * through getCode and getName.
 */
package com.solvitec.hs.hgc.app.contract.common;

public enum OverdusStauts {

    DSQ(1016501, "待申请"),
    DSH(1016502, "待审核"),
    YTH(1016503, "已退回"),
    YTG(1016504, "已通过"),
    YQF(1016505, "已签发");


    private int code;
    private String name;

    OverdusStauts(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
