package com.solvitec.hs.hgc.app.message.list;

import java.io.Serializable;

/**
 * 消息列表详情
 */
public class MCDetailInfo implements Serializable {

    public String msgId;       //消息id
    public String title;        // 消息主题
    public String content;      //消息内容
    public String sendTime;     //发送时间
    public String readState;    //阅读状态，0：未阅读； 1：已阅读
    /**
     * One class serves both header rows (1, only yearMonth used) and message rows (2).
     */
    public int moduleType;      //类型：1-时间；2-内容
    public int linkType;        // 1-消息详情；2-业务详情；3-本地文档预览；4-网页
    public String androidRedirect;  //android端外部链接
    public String yearMonth;        //年月
    public String todoType;         //待办类型
    /**
     * Numeric here; the adapter appends "" when querying string columns.
     */
    public int busId;             //业务Id
    public String busTypeName;      //业务类型名称

    public String projectId;        //消息所属项目id
    public String projectName;      //消息所属项目名称

}
