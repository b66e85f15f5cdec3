/*
 * Notice list request body. The type and title filters can be null, and the page object is created
 * along with the param so paging can update it in place.
 */
package com.solvitec.hs.hgc.app.main.home.notice;

import com.solvitec.hs.hgc.common.base.PageParam;

public class NoticeParam {

    //anNoticeTypeId: 发送通知类型ID ,
    //busProjectId: 项目ID ,
    //noticeTitle: 公告名称

    public String anNoticeTypeId;
    public String busProjectId;
    public String noticeTitle;
    public PageParam page = new PageParam();


    public NoticeParam() {
    }
}
