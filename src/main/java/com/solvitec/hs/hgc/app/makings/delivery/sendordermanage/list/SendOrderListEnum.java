/*
 * Send order statuses, each pairing a server status code with its tab label. The declaration order
 * is the tab order that the list screen depends on.
 */
package com.solvitec.hs.hgc.app.makings.delivery.sendordermanage.list;

import java.io.Serializable;

public enum SendOrderListEnum implements Serializable {
    ALL ("0", "全部"),
    DFH ("1063501", "待发货"),
    YFH ("1063502", "已发货"),
    YYS ("1063503", "已验收");

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    SendOrderListEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
