/*
 * Response of the acceptance list request: per-status totals used for the tab labels and the page
 * of records shown in the list.
 */
package com.solvitec.hs.hgc.app.makings.placeorder.materialacceptance.materialacceptancelist;

import java.util.List;

public class MaterialAcceptanceEntity {

    public StateCountBean stateCount;
    public List<ListBean> list;

    /**
     * Each count's suffix is the enum code it counts: state0 for ALL, the others for the matching
     * status codes.
     */
    public static class StateCountBean {
        public int state0;
        public int state1061504;
        public int state1061501;
        public int state1061502;
        public int state1061503;
    }

    public static class ListBean {

        public String mtCheckId;
        //1061503  已审批
        //1061504  待验收
        //1061502  审批中
        //1061501  待发起
        public String checkStatusCode;
        public String supplyBatch;
        public String checkNo;
        public String busProjectName;
        public String busContractorName;
        public String sendNo;
        /**
         * Passed with mtCheckId when a row is opened in the detail screen.
         */
        public String mtSupplyOrderId;
    }
}
