/*
 * Holds one page of the value list response: per-status counts for the tab labels, the server's
 * paging figures and the rows. ValueListActivity reads stateCount to relabel its five tabs and
 * passes list to the refresh list.
 */
package com.solvitec.hs.hgc.app.value.list;

import java.util.List;

public class ValueListEntity {
    /**
     * stateCount : {"myToDo":0,"draft":1,"process":12,"complete":1234,"all":23456}
     * page : {"total":12,"pageNum":5,"pageSize":20}
     * list : [{"ctVuDeclareId":12345,"ctVuDeclareBatchId":1234,"declateBatchCode":"SBCH-230","contractName":"示例工程一标段","contractCode":"GC-230","newMoney":"1000.12","contractNodeNames":[{"contractNodeTypeCode":0,"contractNodeName":"节段","contractNodeTypeName":"人工开挖"},{"contractNodeTypeCode":0,"contractNodeName":"节段","contractNodeTypeName":"机械开挖"},{"contractNodeTypeCode":1,"contractNodeName":"节段","contractNodeTypeName":"平整场地"},{"contractNodeTypeCode":1,"contractNodeName":"节段","contractNodeTypeName":"拌和料摊铺碾压"},{"contractNodeTypeCode":0,"contractNodeName":"节段","contractNodeTypeName":"拌和料摊铺碾压"}],"valueDeclareStatus":0,"valueDeclareStatusName":"未启动"}]
     */


    public StateCountBean stateCount;// object
    public PageBean page;// object
    public List<ValueInfo> list;// array

    /**
     * Each count fills one tab label and matches, by name, a ValueEnum code: myToDo, draft,
     * process, complete and all.
     */
    public static class StateCountBean {
        /**
         * myToDo : 0
         * draft : 1
         * process : 12
         * complete : 1234
         * all : 23456
         */

        public int myToDo;// number
        public int draft;// number
        public int process;// number
        public int complete;// number
        public int all;// number
    }

    /**
     * Paging figures as reported by the server; the request side keeps its own pageNum in
     * ValuePresenter.
     */
    public static class PageBean {
        /**
         * total : 12
         * pageNum : 5
         * pageSize : 20
         */

        public int total;// number
        public int pageNum;// number
        public int pageSize;// number
    }
}
