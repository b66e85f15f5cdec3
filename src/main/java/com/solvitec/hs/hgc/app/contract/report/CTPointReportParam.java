/*
 * Request body for a contract node report, filled by the activity and the presenter and sent by
 * submitCTPointReport.
 */
package com.solvitec.hs.hgc.app.contract.report;

import java.util.ArrayList;
import java.util.List;

public class CTPointReportParam {
    public int ctNodeId;              //合同节点id
    public String contractNodeActualEnd;   //实际完成时间
    /**
     * Files from the card with id "0".
     */
    public List<String> acqAttachList = new ArrayList<>();
    public String applyExplain;       //申报说明
    public List<DataPreList> dataPreList = new ArrayList<>();

    public static class DataPreList {
        public String ndPreId;
        public List<String> attachList;
    }

}
