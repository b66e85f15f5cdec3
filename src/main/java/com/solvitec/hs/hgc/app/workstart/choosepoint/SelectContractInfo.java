/*
 * One row of the selection list that serves for both contracts and contract nodes. It is
 * Serializable so the activity can receive it as the node_info extra.
 */
package com.solvitec.hs.hgc.app.workstart.choosepoint;

import java.io.Serializable;

public class SelectContractInfo implements Serializable{

    public int id;
    public String name;
    public String contractCode;
    public long planStartTime;
    public long contractActualBegin;
    public String contractNodeContent;

    /**
     * Node form: contractCode stays null and contractActualBegin stays 0.
     */
    public SelectContractInfo(int id, String name, long planStartTime, String contractNodeContent) {
        this.id = id;
        this.name = name;
        this.planStartTime = planStartTime;
        this.contractNodeContent = contractNodeContent;
    }

    /**
     * Contract form: contractNodeContent stays null, which hides the content row in the adapter.
     */
    public SelectContractInfo(int id, String name, String contractCode, long planStartTime, long contractActualBegin) {
        this.id = id;
        this.name = name;
        this.contractCode = contractCode;
        this.planStartTime = planStartTime;
        this.contractActualBegin = contractActualBegin;
    }
}
