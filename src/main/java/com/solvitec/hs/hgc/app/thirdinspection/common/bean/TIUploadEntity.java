/*
 * Serializable data holder for a third-party rectification progress record. It carries the
 * submitting user's login token, progress identifiers and state codes, completion counters, a
 * title and a nested parameter block. It has no behaviour: every field is public and is read and
 * written directly.
 */
package com.solvitec.hs.hgc.app.thirdinspection.common.bean;

import java.io.Serializable;

/**
 * 描述：第三方整改
 */
public class TIUploadEntity implements Serializable {

    public LoginUserTokenBean loginUserToken;
    public String progressId;
    public int progressStateCode;
    public int progressBusinessCode;
    public int progressTypeCode;
    public ProgressParamDataBeanX progressParamData;
    /**
     * Result data and message are typed as Object, so this class imposes no structure on them.
     */
    public Object progressResultData;
    public int progressCount;
    public int progressCompleteCount;
    public Object progressMsg;
    public int progressReadCode;
    public String progressTitle;
    public String accessToken;

    public static class LoginUserTokenBean implements Serializable {
        public String accessToken;
        public long accountObjectId;
        public long accountTokenId;
        public boolean adminFlag;
        public int busBusinessId;
        public int busUserId;
        public String busUserName;
        public String busUserUuid;
    }

    /**
     * Nests a second progressParamData one level down, which holds the leaving and receiving user
     * ids. This level keeps its own business and type codes.
     */
    public static class ProgressParamDataBeanX implements Serializable {
        public ProgressParamDataBean progressParamData;
        public int progressBusinessCode;
        public int progressTypeCode;

        public static class ProgressParamDataBean implements Serializable {
            public int leaveUserId;
            public int receiveUserId;

        }
    }
}
