/*
 * Holds the flow-chart response: an image URL and a list of process nodes. Each node has a name
 * and a list of users, and each user has a name and a description. ValueProcessActivity reads
 * imageUrl and the node list, and the two adapters show the nested lists.
 */
package com.solvitec.hs.hgc.app.value.process;

import java.util.List;

/**
 * 项目简介 审批流程-流程图实体类
 */

public class ValueProcessEntity {

    /**
     * imageUrl : string
     * processNodeUserInfo : [{"processNodeName":"string","userList":[{"userDesc":"string","userName":"string"}]}]
     */

    public String imageUrl;
    public List<ProcessNodeUserInfoBean> processNodeUserInfo;

    public static class ProcessNodeUserInfoBean {
        /**
         * processNodeName : string
         * userList : [{"userDesc":"string","userName":"string"}]
         */

        public String processNodeName;
        public List<UserListBean> userList;

        public static class UserListBean {
            /**
             * userDesc : string
             * userName : string
             */

            public String userDesc;
            public String userName;
        }
    }
}
