/*
 * Result of one list query. The lists start empty rather than null, and a null checkItem means no
 * check item exists locally.
 */
package com.solvitec.hs.hgc.app.measure.list.info;

import com.solvitec.hs.hgc.app.measure.common.tab.MeasureCheckItemTab;

import java.util.ArrayList;
import java.util.List;

/**
 * 实测实量列表数据：检查项、选中检查项的楼栋、选中楼栋的测量部位
 */
public class MeasureListInfo {
    public List<MeasureCheckItemTab> checkItems = new ArrayList<>();
    public MeasureCheckItemTab checkItem;
    public List<MeasurePartInfo> buildings = new ArrayList<>();
    public String buildingId;
    public List<MeasurePartInfo> parts = new ArrayList<>();
}
