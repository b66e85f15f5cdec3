/*
 * Serializable model of a flow chart, passed to the chart screen as an intent extra. It holds one
 * image URL and a list of process nodes, each with its users.
 */
package com.solvitec.hs.hgc.app.flowchart;

import java.io.Serializable;
import java.util.List;

public class FlowChartEntity implements Serializable {
    public String imageUrl;
    /**
     * Passed straight to FlowChartAdapter, which makes one row per node.
     */
    public List<ProcessNodeUserInfoBean> processNodeUserInfo;

    public static class ProcessNodeUserInfoBean implements Serializable {
        public String processNodeName;
        public List<UserListBean> userList;

        public static class UserListBean implements Serializable {
            public String userName;
            public String userDesc;
        }
    }
}
