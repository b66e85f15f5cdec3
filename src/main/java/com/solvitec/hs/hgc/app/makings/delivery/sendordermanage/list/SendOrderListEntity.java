/*
 * Parsed page of the send order list: per-status counts for the tabs and the orders on this page.
 */
package com.solvitec.hs.hgc.app.makings.delivery.sendordermanage.list;

import java.math.BigDecimal;
import java.util.List;

public class SendOrderListEntity {

    /**
     * Counts arrive as strings and go straight into tab labels. Each field name carries the status
     * code it counts, matching SendOrderListEnum, with state0 counting all orders.
     */
    public StateCountBean stateCount;
    public List<ListBean> list;


    public static class StateCountBean {

        public String state0;
        public String state1063501;
        public String state1063502;
        public String state1063503;
    }

    public static class ListBean {

        public int busProjectId;
        public String busProjectName;
        public String sendStatusCode;   // 发货状态代码
        public String sendStatusName;   // 发货状态名称
        public String mtSendOrderId;  // 发货单id
        public String mtSupplyOrderId; // 供货单id

        public BigDecimal sendMoney; // 发货金额

        /**
         * The list adapter shows at most the first three entries.
         */
        public List<MaterialListBean> materialList;

        public static class MaterialListBean {

            public String brandName;
            public String classifyName;
            public String materialModel;
            public String materialName;
            public String materialNo;
            public String materialSpecification;
            public BigDecimal materialUnitPrice; // 元
            public BigDecimal sendAmount;

        }
    }
}
