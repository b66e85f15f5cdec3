/*
 * Six business types, each holding a fixed int code that getId returns; neither the set nor the
 * codes change at runtime.
 */
package com.solvitec.hs.hgc.common.model.constant;

/**
 * 离线同步的业务类型，id 为对应模块编码（用于区分各模块的数据更新时间）
 */
public enum DaiBanType {
    SCENE_CHECK(200102), //现场检查
    ENGINEERING(200103), //工程检查
    MEASURE(200108), //实测实量
    QUALITY(200803), //质量巡检
    THIRD_INSPECTION(200901), //第三方巡检
    GROUP_INSPECTION(200902); //集团巡检

    private final int id;

    DaiBanType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
