/*
 * One contractor row returned by the contractor picker request.
 */
package com.solvitec.hs.hgc.app.breakcontract.addpoints.common;

public class APContractEntity {
    public String busContractorId;//承建商ID
    public String busContractorName;//承建商名称
    public String busContractorSimpleName;//承建商简称
}
