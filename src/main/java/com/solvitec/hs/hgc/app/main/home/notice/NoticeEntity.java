package com.solvitec.hs.hgc.app.main.home.notice;

import java.util.List;

public class NoticeEntity {

    //anNoticeId: 公告ID ,
    //noticeContent: 内容 ,
    //noticeDetailHtml: 内容URL ,
    //noticeIconPhoto: 图片URL ,
    //noticeReadCount: 阅读人数 ,
    //noticeReadFlag: 阅读状态 ,
    //noticeTitle: 标题 ,
    //publishTime: 发布时间 ,
    //topFlag: 是否置顶

    public List<ListBean> list;

    public static class ListBean {

        public String anNoticeId;
        public String noticeContent;
        public String noticeDetailHtml;
        public String noticeIconPhoto;
        public String noticeReadCount;
        public boolean noticeReadFlag;
        public String noticeTitle;
        public long publishTime;
        public int topFlag;
    }
}
