/*
 * Serializable request body for a supply order, passed between screens as an Intent extra and sent
 * by the presenter. The material screen sets only materialList; the other fields come with the
 * parameter it receives.
 */
package com.solvitec.hs.hgc.app.makings.placeorder.supplylistmanager.choosemateriallist;

import java.io.Serializable;
import java.util.List;

public class SubmitSupplyOrderParam implements Serializable {

    public String mtPlanId;
    public String tradingLocation;
    public String linkMan;
    public String linkPhone;
    public String tradingDate;
    public List<MaterialListBean> materialList;

    public static class MaterialListBean implements Serializable {
        /**
         * Sent as a string; rows the user never edited carry "0".
         */
        public String supplyAmount;
        public String materialPrice;
        public int baseMaterialId;
    }
}
