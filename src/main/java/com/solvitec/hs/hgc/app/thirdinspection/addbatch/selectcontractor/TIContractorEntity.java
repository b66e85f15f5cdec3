/*
 * Serializable pair of contractor id and display name, used as the row type of the contractor list
 * request.
 */
package com.solvitec.hs.hgc.app.thirdinspection.addbatch.selectcontractor;

import java.io.Serializable;

public class TIContractorEntity implements Serializable {
    public String busContractorId;
    public String busContractorName;
}
