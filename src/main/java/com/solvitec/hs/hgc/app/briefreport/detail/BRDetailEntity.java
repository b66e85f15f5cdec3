/*
 * Data model for a brief report's detail response. The outer class holds the report ID, title and
 * content. ReportDetailActivity uses these to build the page URL, set the screen title and fill
 * the share card. The nested static classes describe report sections: weekly plan nodes,
 * per-project application scores, projects, contract figures, household file issues, supervision
 * checks, acceptance figures and overdue plan nodes. Each of them is Serializable like the outer
 * class.
 */
package com.solvitec.hs.hgc.app.briefreport.detail;

import java.io.Serializable;
import java.util.List;

public class BRDetailEntity implements Serializable{

    /**
     * Goes into both the displayed and the shared URL as the id query value. It is an int here,
     * while the screen's own report ID is a String.
     */
    public int brReportId;
    public String brTitle;
    /**
     * Becomes the description text of the share card.
     */
    public String brContent;                        // 快报内容


    /**
     * One weekly plan node row: status text, project name, node name, planned begin and end kept
     * as unparsed strings, and plan name.
     */
    public static class WeekNodeListBean implements Serializable {
        /**
         * planNodeStatusDesc : 已完成
         * busProjectFullName : 项目10095
         * plNodeName : 测试
         * planNodePlanBegin : 2020-01-01
         * planNodePlanEnd : 2020-01-02
         * plName : 初次和计划名
         */

        public String planNodeStatusDesc;
        public String busProjectFullName;
        public String plNodeName;
        public String planNodePlanBegin;
        public String planNodePlanEnd;
        public String plName;
    }

    /**
     * Application score for one project, held as a whole number beside the project's full name.
     */
    public static class SystemApplicationBean implements Serializable { // 系统应用
        /**
         * score : 53
         * projectFullName : 项目3
         */

        public int score;
        public String projectFullName;
    }

    /**
     * Project summary with its ID, name and an area count.
     */
    public static class ProjectListBean implements Serializable {
        /**
         * busProjectId : 1001
         * projectName : 项目1
         * projectAreaNum : 5
         */

        public int busProjectId;
        public String projectName;
        public int projectAreaNum;
    }

    /**
     * Contract figures. logarithmContractCount is a String while the other counts are int and the
     * money values are double, so it has to be parsed before any arithmetic.
     */
    public static class ContractInfoBean implements Serializable {       // 合同信息
        /**
         * logarithmContractCount : 100
         * newContractCount : 10
         * newContractMoney : 30
         * doneDeclare : 20
         * completeContractCount : 90
         */

        public String logarithmContractCount;
        public int newContractCount;
        public double newContractMoney;
        public double doneDeclare;
        public int completeContractCount;
    }

    /**
     * Counts of new, urgent, overdue and pending issues, plus the closure rate as a double.
     */
    public static class SiteInspectRemadeBean implements Serializable {   // 一户一档
        public int newQuestion;             // 新增问题
        public int newUrgencyQuestion;      // 新增紧急问题
        public int overAndNoRemade;         // 逾期未整改问题
        public int waitRemade;              // 待整改问题
        public double remadeRate;           // 整改闭合率
    }

    /**
     * Supervision check figures. Most counts are paired with a Compared field holding their
     * change, which can be negative, as the sample remadeDoneCompared of -12 shows.
     * checkItemQuestionList splits the question count by check item.
     */
    public static class QaInspectBean implements Serializable {       // 监督检查
        /**
         * remadeDoneCompared : -12
         * safetyQuestionCompared : 10
         * checkItemQuestionList : [{"itemName":"现场检查","questionNum":100},{"itemName":"安全资料","questionNum":10},{"itemName":"后台资料","questionNum":1},{"itemName":"项目资料","questionNum":10}]
         * safetyQuestionNum : 1
         * typeIQuestionNum : 10
         * typeIQuestionCompared : 1
         * remadeDoneRate : 20
         * remadeOnTime : 10
         * remadeOnTimeCompared : 2
         * weekQuestionNum : 1
         * weekQuestionCompared : 1
         */

        public int remadeDoneCompared;
        public int safetyQuestionCompared;
        public int safetyQuestionNum;
        public int typeIQuestionNum;        // I类问题数
        public int typeIQuestionCompared;   // I类问题数对比
        public double remadeDoneRate;        // 整改闭合率
        public double remadeOnTime;         // 整改及时率
        public int remadeOnTimeCompared;
        public int weekQuestionNum;
        public int weekQuestionCompared;
        public List<CheckItemQuestionListBean> checkItemQuestionList;

        /**
         * One check item with the number of questions found under it.
         */
        public static class CheckItemQuestionListBean implements Serializable {
            /**
             * itemName : 现场检查
             * questionNum : 100
             */

            public String itemName;
            public int questionNum;
        }
    }

    /**
     * Acceptance figures: the pass rates are doubles, and the rework, pending and accepted totals
     * are ints.
     */
    public static class CkAcceptanceBean implements Serializable {
        /**
         * passRate : 20
         * backNum : 15
         * oneTimePassRate : 30
         * checkIngNum : 100
         * checkedNum : 99
         */

        public double passRate;             // 验收合格率
        public int backNum;                 // 返工数
        public double oneTimePassRate;      // 一次性验收合格率
        public int checkIngNum;             // 待验收
        public int checkedNum;              // 已验收
    }

    /**
     * Overdue plan node counts. In the sample, 1 project node plus 2 other plus 3 first-overdue
     * equals nodeAll 6, but nothing here enforces that sum.
     */
    public static class OverPlanNodeBean implements Serializable {          // 逾期计划预警
        /**
         * projectNodeNum : 1
         * otherNodeNum : 2
         * firstNodeNum : 3
         * nodeAll : 6
         */

        public int projectNodeNum;          // 项目节点数
        public int otherNodeNum;            // 其他节点数
        public int firstNodeNum;            // 首个逾期节点个数
        public int nodeAll;                 // 逾期节点总个数
    }
}
