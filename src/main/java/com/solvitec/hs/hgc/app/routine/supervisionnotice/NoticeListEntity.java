/*
 * Response of the notice list request: paging counters plus one ListBean per notice. Only ListBean
 * is Serializable, and the paging counters are doubles rather than integers.
 */
package com.solvitec.hs.hgc.app.routine.supervisionnotice;

import java.io.Serializable;
import java.util.List;

public class NoticeListEntity {

    public PageBean page;
    public List<ListBean> list;

    public static class PageBean {

        public double pageNum;
        public double pageSize;
        public double total;

    }

    public static class ListBean implements Serializable{

        public String busOrganName;
        public String busProjectName;
        public String createTime;
        public String createUserName;
        public String noticeNo;
        public String noticeReason;
        public String noticeStatusCode;
        public String noticeStatusName;
        public String spNoticeOrderId;


    }
}
