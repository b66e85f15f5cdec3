package com.solvitec.hs.hgc.app.web.entity;

/**
 * H5 会议
 */

public class H5MeetingEntity {

    /**
     * 会议室地址
     */
    public String site;

    /**
     * 会议室账号
     */
    public String userName;

    /**
     * 会议室密码
     */
    public String password;

    /**
     * 是否创建会议
     */
    public boolean create;

    /**
     * 昵称
     */
    public String nickName;

    /**
     * 会议ID
     */
    public String confId;

    /**
     * 会议密码
     */
    public String confPwd;

    /**
     * 会议主题
     */
    public String confTopic;

}
