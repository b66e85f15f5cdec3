/*
 * Serializable contractor record holding a display name and an id; the tapped one is posted whole
 * to the event bus.
 */
package com.solvitec.hs.hgc.app.groupinspection.addbatch.selectcontractor;

import java.io.Serializable;

public class GIContractorEntity implements Serializable {

    public String busContractorName;
    public String busContractorId;
}
