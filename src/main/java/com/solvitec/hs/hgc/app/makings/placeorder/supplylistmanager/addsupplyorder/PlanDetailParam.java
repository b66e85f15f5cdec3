/*
 * Pairs a supply order id with a plan id, both as ints.
 */
package com.solvitec.hs.hgc.app.makings.placeorder.supplylistmanager.addsupplyorder;

public class PlanDetailParam {
    public int mtSupplyOrderId;//供应单id
    public int mtPlanId;//计划id
}
