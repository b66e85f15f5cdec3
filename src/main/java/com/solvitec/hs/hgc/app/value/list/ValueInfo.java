package com.solvitec.hs.hgc.app.value.list;

import java.util.List;

public class ValueInfo {

	public int ctVuDeclareBatchId;// number 批次标识
	/**
	 * Boxed, so it can be null; it is passed as-is to the detail screen together with the batch
	 * id.
	 */
	public Integer ctVuDeclareId;// 详情标识
	public String contractCode;//string 合同工号
	public String contractName;// string 合同名称
	public String declateBatchCode;//string 申报批次编码
	public List<ContractNodeNamesBean> contractNodeNames;// array 节点名称列表
	public String newMoney;// string 产值工程量
	public int valueDeclareStatus;// number 状态
	public String valueDeclareStatusName;// string

	public static class ContractNodeNamesBean {
		public int contractNodeTypeCode;// number
		public String contractNodeName;// string
		public String contractNodeTypeName;// string
	}
}
