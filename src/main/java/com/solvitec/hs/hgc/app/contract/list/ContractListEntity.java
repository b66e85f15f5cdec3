/*
 * Response body of the contract list request. stateCount maps each status code, as a string key,
 * to the contract count used in the tab labels. page holds the paging totals, and list holds the
 * contracts of the requested page.
 */
package com.solvitec.hs.hgc.app.contract.list;

import com.solvitec.hs.hgc.app.contract.common.ContractInfo;

import java.util.List;
import java.util.Map;

public class ContractListEntity {

    /**
     * stateCount : {"1014201":0,"1014202":0,"1014203":0,"1014204":0,"1014205":0}
     * list : [{"contractCode":"W-HT1903","contractName":"示例工程","contractPlanBegin":1593446400000,"contractPlanEnd":1607875200000,"contractActualBegin":null,"contractActualEnd":null,"ctNodeNameList":null,"schedulePlan":null,"scheduleDay":null,"ctBUnit":"示例公司","contractStatus":1014201}]
     * page : {"total":1,"pageSize":10,"pageNum":1}
     */

    public Map<String, Integer> stateCount;
    public PageBean page;
    public List<ContractInfo> list;

    public static class PageBean {
        /**
         * total : 1
         * pageSize : 10
         * pageNum : 1
         */
        public int total;
        public int pageSize;
        public int pageNum;
    }

}
