/*
 * One page of point-list results: the point rows, plus per-state counts that each have an id and a
 * name.
 */
package com.solvitec.hs.hgc.app.progressplan.pointlist;

import java.util.List;

public class ProgressListEntity {


    public List<ProgressListInfo> list;
    public List<StateCountBean> stateCount;

    public static class StateCountBean {

        public String stateId;
        public String stateName;
        public int stateCount;
    }

}
