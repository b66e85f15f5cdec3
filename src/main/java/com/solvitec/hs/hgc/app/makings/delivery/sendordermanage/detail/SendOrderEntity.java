/*
 * Holds the parsed detail of one send order: header info, the transport block with its list of
 * clock-in records, and the material lines. Fields are public and set directly, and WuLiuAdapter
 * renders recordList as one row per record.
 */
package com.solvitec.hs.hgc.app.makings.delivery.sendordermanage.detail;

import java.math.BigDecimal;
import java.util.List;

public class SendOrderEntity {

    public InfoBean baseInfo;
    public SendTransprtBean sendTransprt;
    public List<MaterialListBean> materialList;

    public static class InfoBean {

        public String busProjectName;
        public String sendNo;
        public String sendStatusCode;
        public String tradingDate;
        public String tradingLocation;
    }

    public static class SendTransprtBean {

        public String sendStatusCode;
        public String sendStatusName;
        public String transportTypeCode;
        public String transportTypeName;
        public List<RecordListBean> recordList;

        public static class RecordListBean {

            public String clockLocation;
            public String clockTime;
            public String clockUserName;
            public String delayDay;
            /**
             * WuLiuAdapter treats 0 as an abnormal clock-in, shown in red with unNormalReason and
             * delayDay; any other value is shown as a normal clock-in at clockLocation.
             */
            public int recordStatus;
            public String unNormalReason;
            public String transMsg;
            /**
             * Handed to an image grid as it is; when null or empty the grid is hidden instead.
             */
            public List<String> attachmentsNo;
        }
    }

    public static class MaterialListBean {

        public String brandName;
        public BigDecimal checkAmount;
        public String classifyName;
        public String materialModel;
        public String materialName;
        public String materialNo;
        public String materialSpecification;
        public BigDecimal materialUnitPrice;
        public BigDecimal sendAmount;
        public BigDecimal supplyAmount;
        public String unitName;
    }
}
