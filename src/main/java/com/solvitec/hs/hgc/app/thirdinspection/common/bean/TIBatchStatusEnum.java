/*
 * Batch status codes paired with display names, plus ALL for filtering; unlike the appeal and
 * batch-type enums it offers no code-to-name lookup.
 */
package com.solvitec.hs.hgc.app.thirdinspection.common.bean;

public enum TIBatchStatusEnum {
    ALL("-1", "全部"),
    DPZ("1130551", "待配置"),
    WKS("1130552", "未开始"),
    JXZ("1130553", "进行中"),
    YWC("1130554", "已完成"),
    YGB("1130555", "已关闭");

    private String code, name;

    TIBatchStatusEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
