package com.solvitec.hs.hgc.app.message.detail;

/**
 * 消息详情
 */
public class MessageDetailEntity {

    public String title;        //消息主题
    public String content;      //消息内容
    public String sendTime;     //发送时间
    public String senderName;   //发送人
}
