/*
 * Response holder for three lists: equipment records, equipment status records and equipment type
 * records. Each list stays null until assigned.
 */
package com.solvitec.hs.hgc.common.model;

import com.solvitec.hs.hgc.common.tab.DeviceStatusTabInfo;
import com.solvitec.hs.hgc.common.tab.DeviceTabInfo;
import com.solvitec.hs.hgc.common.tab.DeviceTypeTabInfo;

import java.util.List;

public class HttpEntity_DeviceInfo {
	
	public List<DeviceTabInfo> equipmentList;
	public List<DeviceStatusTabInfo> equipmentStatusList;
	public List<DeviceTypeTabInfo> equipmentTypeList;
}
