/*
 * Detail payload for one communication thread as the detail screen reads it: ids, contract and
 * typical-position text, people, timestamps, a status code, attachments and an optional reply
 * record.
 */
package com.solvitec.hs.hgc.app.communication.detail;

import com.solvitec.hs.hgc.common.model.bean.FileBean;

import java.util.List;

/**
 * 答疑 沟通详情
 */
public class CommunicationDetailEntity {
    /**
     * Reply id; the detail screen passes it to the answer screen.
     */
    public int ctAqAnswerId;
    //合同编号
    public String contractCode;
    //合同名称
    public String contractName;
    //回复状态
    public int answerStatus;
    //典型
    public String tipicalName;
    //内容
    public String tipicalContent;
    //发起人
    public String publishUseName;
    public String publishUserDesc;
    //发起时间
    public long publishTime;
    //回复人
    public String answerUser;
    public String answerUserDesc;
    //结帖时限
    public long endTimeLimit;
    //对数阶段
    public String logarithmLevel;
    //所属项目
    public String busProjectName;
    //对数场景
    public String logarithmType;
    //附件组
    public List<FileBean> attachList;
    //答复记录
    public AnswerRecordBean answerRecord;

    /**
     * Reply record; when it is null the detail screen hides the record card.
     */
    public static class AnswerRecordBean {
        //答复人
        public String answerUser;
        public String answerUserDesc;
        //日期
        public long answerTime;
        //内容
        public String answerContent;
        //附件组
        public List<FileBean> attachList;
    }
}
