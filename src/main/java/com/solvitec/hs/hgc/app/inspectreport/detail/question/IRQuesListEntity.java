/*
 * Response model for the question screen: each check item carries its id, its name and the
 * questions recorded under it, which IRQuesAdapter and IRQuesItemAdapter display.
 */
package com.solvitec.hs.hgc.app.inspectreport.detail.question;

import java.io.Serializable;
import java.util.List;

public class IRQuesListEntity implements Serializable {
    /**
     * busCheckItemId : 1
     * checkItemName : 技术交底
     * questionList : [{"questionId":5,"questionName":"劳动防护用品没有发放到位"},{"questionId":2,"questionName":"特种作业人员没有持证上岗"}]
     */


    public int busCheckItemId;
    public String checkItemName;
    public List<QuestionListBean> questionList;

    /**
     * One question under a check item; only questionName reaches the screen.
     */
    public static class QuestionListBean implements Serializable{
        /**
         * questionId : 5
         * questionName : 劳动防护用品没有发放到位
         */

        public int questionId;
        public String questionName;
    }
}
