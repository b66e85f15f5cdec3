/*
 * Serializable record of an upload task's progress. It holds an id and title, type, state,
 * business and read codes, total and completed counts, untyped message and result data, and an
 * access token. Nested beans carry parameter data (type and business codes with receive and leave
 * user ids) and the logged-in user's token details.
 */
package com.solvitec.hs.hgc.app.groupinspection.common.bean;

import java.io.Serializable;

public class GIUploadEntity implements Serializable {

    public String progressId;
    public String progressTitle;
    /**
     * progressMsg and progressResultData are typed Object, so any shape can be stored and readers
     * must cast.
     */
    public Object progressMsg;
    public int progressTypeCode;
    public int progressStateCode;
    public int progressBusinessCode;
    public int progressCount;
    public int progressCompleteCount;
    public Object progressResultData;
    public String accessToken;
    public ProgressParamDataBeanX progressParamData;
    public int progressReadCode;

    public LoginUserTokenBean loginUserToken;

    public static class ProgressParamDataBeanX implements Serializable{

        public int progressTypeCode;
        public int progressBusinessCode;
        public ProgressParamDataBean progressParamData;

        public static class ProgressParamDataBean implements Serializable{
            public int receiveUserId;
            public int leaveUserId;
        }
    }

    public static class LoginUserTokenBean implements Serializable {

        public long accountObjectId;
        public boolean adminFlag;
        public int busBusinessId;
        public int busUserId;
        public String busUserName;
        public long accountTokenId;
        public String busUserUuid;
        public String accessToken;
    }
}
