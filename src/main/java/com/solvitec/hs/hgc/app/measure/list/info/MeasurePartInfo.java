/*
 * Building entries never carry a record. Part entries carry one only when a matching measurement
 * exists.
 */
package com.solvitec.hs.hgc.app.measure.list.info;

import com.solvitec.hs.hgc.app.measure.common.tab.MeasureRecordsTab;
import com.solvitec.hs.hgc.app.measure.detail.MeasureJumpDetailBean;

/**
 * 列表中的一个楼栋或测量部位：跳转明细用的部位信息及该部位最近的测量记录（没有时为null）
 */
public class MeasurePartInfo {
    public MeasureJumpDetailBean bean;
    public MeasureRecordsTab record;
}
