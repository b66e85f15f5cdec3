/*
 * Status summary: statusCount maps each status key to its count, and statusList pairs each key
 * with its display name, as in the sample JSON.
 */
package com.solvitec.hs.hgc.app.main.main;

import java.util.List;
import java.util.Map;

public class TestInfo {

    /**
     * statusCount : {"qyrzEntryPending":1,"qyrzCheckBack":0}
     * statusList : [{"name":"待修改","key":"qyrzEntryPending"},{"name":"已修改","key":"qyrzCheckBack"}]
     */

    public Map<String,Integer> statusCount;
    public List<StatusListBean> statusList;

    public static class StatusListBean {
        /**
         * name : 待修改
         * key : qyrzEntryPending
         */


        public String name;
        public String key;
    }
}
