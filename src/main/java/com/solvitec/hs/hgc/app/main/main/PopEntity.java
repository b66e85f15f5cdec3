/*
 * Holds a system notice: id, title, content, detail type and htmlOrlink.
 */
package com.solvitec.hs.hgc.app.main.main;

/**
 * 系统公告实体类
 */
public class PopEntity {

    public String anNoticeId;
    public String noticeTitle;
    public String noticeContent;
    public String noticeDetailType;
    public String htmlOrlink;

}
