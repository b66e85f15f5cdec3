/*
 * One notice type: the id used as a filter and the name shown on its tab.
 */
package com.solvitec.hs.hgc.app.main.home.notice;

public class NoticeConditionEntity {

    public String anNoticeTypeId;
    public String noticeTypeName;
}
