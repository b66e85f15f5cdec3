/*
 * Holds the parsed detail of a contract's work-start application. Unlike the node version, it adds
 * read info, sync info and a dataSource code. The class implements Serializable so the object can
 * be passed where Java serialization is used.
 */
package com.solvitec.hs.hgc.app.workstart.detail;

import com.solvitec.hs.hgc.common.model.bean.FileBean;

import java.io.Serializable;
import java.util.List;

public class ContractWorkStartDetailEntity implements Serializable {
    public ContractInfoBean contractInfo;
    public WorkStartApplyInfo applyInfo;
    public List<CheckinfoBean> checkInfo;

    public ReadInfoBean readInfo;
    public SyncInfoBean syncInfo;

    public List<String> attachList;

    public int pageOperateCode;

    public int dataSource;

    /**
     * Each nested bean also implements Serializable, because serializing the outer object writes
     * these non-null fields too.
     */
    public static class ContractInfoBean implements Serializable {
        public String principalUserDesc;
        public String principalUserName;
        public int applyStatus;
        public String contractName;
        public int ctNodeStartApplyId;
        public String applyStatusName;
        public long contractNodePlanBegin;
        public String contractCode;
    }

    public static class ReadInfoBean implements Serializable {
        public long readTime;
        public String readUserName;
        public String readUserDesc;
    }

    /**
     * The attachList in this bean holds FileBean objects, unlike the outer attachList, which holds
     * plain strings.
     */
    public static class SyncInfoBean implements Serializable {
        public long syncTime;
        public long actualBeginTime;
        public List<FileBean> attachList;
    }

    public static class CheckinfoBean implements Serializable {
        public String reviewExplain;
        public String reviewUserDesc;
        public String reviewUserName;
        public int reviewStatus;
        public String reviewStatusName;
        public long reviewTime;
    }
}
