/*
 * Wraps a list of contract summaries, each carrying an id, a name, a code and planned and actual
 * start times.
 */
package com.solvitec.hs.hgc.app.workstart.choosepoint;

import java.io.Serializable;
import java.util.List;

public class SelectContractEntity {

    public List<ContractInfoBean> contractInfo;

    /**
     * Serializable so it can be passed through an Intent or a Bundle.
     */
    public static class ContractInfoBean implements Serializable{

        public int ctContractId;
        public String contractName;
        public String contractCode;
        public long contractPlanBegin;
        public long contractActualBegin;
    }
}
