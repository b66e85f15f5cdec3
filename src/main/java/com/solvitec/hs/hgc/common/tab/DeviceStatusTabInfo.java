package com.solvitec.hs.hgc.common.tab;

/**
 * 设备状态（HttpEntity_DeviceInfo 的列表项，无字段被读取）
 */
public class DeviceStatusTabInfo {
}
