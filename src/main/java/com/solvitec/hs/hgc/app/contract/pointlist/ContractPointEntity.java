/*
 * Holds the contract node list returned by the node list request. There is one ListBean per node,
 * and each carries planned and actual begin and end timestamps, counts of returns, preconditions
 * and overdue days, and the responsible names. Each bean also has four status groups, and each
 * group pairs an int code with its description.
 */
package com.solvitec.hs.hgc.app.contract.pointlist;

import java.io.Serializable;
import java.util.List;

public class ContractPointEntity {


    public List<ListBean> list;



    /**
     * ListBean is Serializable. The adapter reads its fields directly and also hands the whole
     * bean to the step view.
     */
    public static class ListBean implements Serializable{

        public long contractNodePlanEnd;
        public long contractNodePlanBegin;
        public long contractNodeActualEnd;
        public long contractNodeActualBegin;
        public int returnNum;
        public String contractNodeName;
        public String contractNodeContent;
        public int ctNodeId;
        public PropertyListBean propertyList;
        /**
         * The adapter shows the overdue row only when this value is above zero.
         */
        public int overdueDay;
        public OverdueListBean overdueList;
        public int ctNdPreNum;
        public NodeReportListBean nodeReportList;
        public BegunListBean begunList;
        public List<String> mainChargePeoName;

        /** 是否显示中间的节点**/
        public boolean midNodeFlag;
        /** 是否显示已申报**/
        public boolean valueDeclareFlag;

        public static class PropertyListBean {

            public int propertyStatus;
            public String propertyStatusDesc;
        }

        public static class OverdueListBean {

            public int overdusStauts;
            public String overdusStautsDesc;
        }

        public static class NodeReportListBean {

            public int nodeReportStatus;
            public String nodeReportStatusDesc;
        }

        public static class BegunListBean {

            public int begunStatus;
            public String begunStatusDesc;
        }
    }
}
