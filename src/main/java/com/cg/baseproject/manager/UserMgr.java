/*
 * Keeps one JSON-serialized UserInfo record and a separate login flag in a shared-preferences
 * file, reached through a lazily created singleton. Each getter reads the stored string again,
 * parses it with a new Gson, and returns one field, or a fixed fallback when nothing can be read.
 * Nothing is cached in memory, so a setUserInfo call shows up in the next read. setIsWifiAuto is
 * the one read-modify-write path: it loads the record, changes one field and saves the whole
 * object back.
 */
package com.cg.baseproject.manager;

import android.content.Context;
import android.provider.Settings;

import com.cg.baseproject.model.UserInfo;
import com.cg.baseproject.utils.android.SharedPreferencesUtils;
import com.google.gson.Gson;

/**
 * 用户信息
 */
public class UserMgr {
    /**
     * Created on the first getInstance call; the synchronized method keeps two threads from each
     * building an instance.
     */
    private static UserMgr userMgr = null;

    private UserMgr() {

    }

    public synchronized static UserMgr getInstance() {
        if (userMgr == null) {
            userMgr = new UserMgr();
        }
        return userMgr;
    }


    /**
     * Holds the same string as File_Nmme, so the record key inside the file equals the file name.
     * In getParam calls UserInfo means this key, while UserInfo.class still means the model type.
     */
    private static final String UserInfo = "hegongcheng_user_info";
    private static final String File_Nmme = "hegongcheng_user_info";

    /**
     * 获取用户信息
     *
     * @return userInfo;
     */
    public UserInfo getUserInfo() {

        Object o = SharedPreferencesUtils.getParam(File_Nmme,
                UserInfo, "");

        if (o == null) {
            return null;
        }
        // The stored value must be a String or the cast throws ClassCastException; an empty string
        // makes Gson return null, which leads to the blank UserInfo below.
        UserInfo userInfo = new Gson().fromJson((String) o, UserInfo.class);
        // Callers therefore get null only when getParam yields null, and a blank object when the
        // stored string parses to nothing.
        if (userInfo == null) {//没有保存用户信息
            return new UserInfo();
        }
        return userInfo;
    }

    /**
     * 保存用户信息
     *
     * @param info userInfo;
     */
    public boolean setUserInfo(UserInfo info) {
        // Replaces the whole stored record with the new JSON; the login flag sits under its own
        // key and is left alone.
        return SharedPreferencesUtils.setParam(File_Nmme,
                UserInfo, new Gson().toJson(info));
    }

    /**
     * 获取Token
     *
     * @return Token;
     */
    public String getToken() {

        Object o = SharedPreferencesUtils.getParam(File_Nmme,
                UserInfo, "");

        if (o == null) {
            return "";
        }
        UserInfo userInfo = new Gson().fromJson((String) o, UserInfo.class);
        if (userInfo == null) {
            return "";
        }
        return userInfo.token;
    }

    /**
     * 获取项目ID
     *
     * @return projectId;
     */
    public int getProjectId() {
        Object o = SharedPreferencesUtils.getParam(File_Nmme,
                UserInfo, "");

        if (o == null) {
            // -1 marks "no record", kept apart from a parsed projectId.
            return -1;
        }
        UserInfo userInfo = new Gson().fromJson((String) o, UserInfo.class);
        if (userInfo == null) {
            return -1;
        }
        return userInfo.projectId;
    }

    /**
     * 获取项目ID
     *
     * @return projectId;
     */
    public String getProjectIdStr() {
        // With no record this gives the string "-1".
        return getProjectId() + "";
    }

    /**
     * 获取用户ID+项目ID
     *
     * @return 用户ID与项目ID之和
     */
    public long getUIdAndProjectId() {
        Object o = SharedPreferencesUtils.getParam(File_Nmme,
                UserInfo, "");

        if (o == null) {
            return 0L;
        }
        UserInfo userInfo = new Gson().fromJson((String) o, UserInfo.class);
        if (userInfo == null) {
            return 0L;
        }
        // The two ids are added before the sum is widened to long: userId 12 and projectId 3 give
        // 15, and no record gives 0.
        return userInfo.userId + userInfo.projectId;
    }


    /**
     * 获取用户性质
     *
     * @return userNature
     */
    public int getUserNature() {
        Object o = SharedPreferencesUtils.getParam(File_Nmme,
                UserInfo, "");

        if (o == null) {
            return -1;
        }
        UserInfo userInfo = new Gson().fromJson((String) o, UserInfo.class);
        if (userInfo == null) {
            return -1;
        }
        return userInfo.userNature;
    }

    /**
     * 承包单位类型
     *
     * @return contractorType，未读取到时为0
     */
    public int getContractorType() {
        Object o = SharedPreferencesUtils.getParam(File_Nmme,
                UserInfo, "");

        if (o == null) {
            // Fallbacks differ between getters, 0 here but -1 in getProjectId and getUserNature,
            // so callers must test for the value each method uses.
            return 0;
        }
        UserInfo userInfo = new Gson().fromJson((String) o, UserInfo.class);
        if (userInfo == null) {
            return 0;
        }
        return userInfo.contractorType;
    }

    /**
     * 获取项目的名字
     *
     * @return 工程名
     */
    public String getProjectName() {
        Object o = SharedPreferencesUtils.getParam(File_Nmme,
                UserInfo, "");

        if (o == null) {
            return "";
        }
        UserInfo userInfo = new Gson().fromJson((String) o, UserInfo.class);
        if (userInfo == null) {
            return "";
        }
        return userInfo.projectName;
    }

    /**
     * 获取用户公司信息
     *
     * @return 用户公司名称
     */
    public String getCompanyName() {

        Object o = SharedPreferencesUtils.getParam(File_Nmme,
                UserInfo, "");

        if (o == null) {
            return "";
        }
        UserInfo userInfo = new Gson().fromJson((String) o, UserInfo.class);
        if (userInfo == null) {
            return "";
        }
        return userInfo.userCompanyName;
    }

    /**
     * 获取工程公司信息
     *
     * @return 工程公司名称
     */
    public String getProjectCompanyName() {

        Object o = SharedPreferencesUtils.getParam(File_Nmme,
                UserInfo, "");
        if (o == null) {
            return "";
        }
        UserInfo userInfo = new Gson().fromJson((String) o, UserInfo.class);
        if (userInfo == null) {
            return "";
        }
        return userInfo.projectCompanyName;
    }


    /**
     * 获取用户信息
     *
     * @return 用户名称
     */
    public String getUserName() {

        Object o = SharedPreferencesUtils.getParam(File_Nmme,
                UserInfo, "");

        if (o == null) {
            return "";
        }
        UserInfo userInfo = new Gson().fromJson((String) o, UserInfo.class);
        if (userInfo == null) {
            return "";
        }
        return userInfo.userName;
    }

    /**
     * 获取用户信息
     *
     * @return 用户信息
     */
    public String getUserDesc() {

        Object o = SharedPreferencesUtils.getParam(File_Nmme,
                UserInfo, "");

        if (o == null) {
            return "";
        }
        UserInfo userInfo = new Gson().fromJson((String) o, UserInfo.class);
        if (userInfo == null) {
            return "";
        }
        return userInfo.userDesc;
    }

    /**
     * 获取登录名
     *
     * @return 登录名
     */
    public String getLoginName() {

        Object o = SharedPreferencesUtils.getParam(File_Nmme,
                UserInfo, "");

        if (o == null) {
            return "";
        }
        UserInfo userInfo = new Gson().fromJson((String) o, UserInfo.class);
        if (userInfo == null) {
            return "";
        }
        return userInfo.loginName;
    }

    /**
     * 手机号
     *
     * @return 手机号
     */
    public String getMobile() {

        Object o = SharedPreferencesUtils.getParam(File_Nmme,
                UserInfo, "");

        if (o == null) {
            return "";
        }
        UserInfo userInfo = new Gson().fromJson((String) o, UserInfo.class);
        if (userInfo == null) {
            return "";
        }
        return userInfo.mobile;
    }

    /**
     * Stored as a plain boolean next to the JSON record in the same file, so it changes only
     * through setIsLogin.
     */
    public static final String IS_LOGIN = "hegongcheng_is_login";

    /**
     * 是否登陆
     *
     * @return 是否登陆
     */
    public boolean isLogin() {
        Object o = SharedPreferencesUtils.getParam(File_Nmme,
                IS_LOGIN, false);
        if (o == null) {
            return false;
        }
        // The unboxing cast throws if the stored value under this key is not a Boolean.
        return (boolean) o;
    }

    public boolean setIsLogin(boolean isLogin) {
        return SharedPreferencesUtils.setParam(File_Nmme,
                IS_LOGIN, isLogin);
    }

    /**
     * Android ID
     *
     * @param context 上下文
     * @return 返回 Android ID
     */
    public String getAndroidId(Context context) {
        // Reads no preferences; the value comes from the system settings provider through the
        // given context.
        return Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * userId
     *
     * @return 返回 userId
     */
    public int getUserId() {
        Object o = SharedPreferencesUtils.getParam(File_Nmme,
                UserInfo, "");

        if (o == null) {
            return 0;
        }
        UserInfo userInfo = new Gson().fromJson((String) o, UserInfo.class);
        if (userInfo == null) {
            return 0;
        }
        return userInfo.userId;
    }

    public String getUserIdStr() {
        // With no record this gives "0".
        return getUserId() + "";
    }

    public boolean getIsWifiAuto() {
        Object o = SharedPreferencesUtils.getParam(File_Nmme,
                UserInfo, "");

        if (o == null) {
            return false;
        }
        UserInfo userInfo = new Gson().fromJson((String) o, UserInfo.class);
        if (userInfo == null) {
            return false;
        }
        // The record keeps the negated flag, so a saved record whose isWifiNotAuto is false reads
        // as auto on, while a missing record returns false.
        return !userInfo.isWifiNotAuto;
    }

    public void setIsWifiAuto(boolean isWifiAuto) {
        Object o = SharedPreferencesUtils.getParam(File_Nmme,
                UserInfo, "");

        // Without a saved record the setting is dropped rather than written, so setUserInfo must
        // have run first.
        if (o == null) {
            return;
        }
        UserInfo userInfo = new Gson().fromJson((String) o, UserInfo.class);
        if (userInfo == null) {
            return;
        }
        userInfo.isWifiNotAuto = !isWifiAuto;
        // Writes back the whole record read above, so a setUserInfo from another thread between
        // that read and this write is overwritten.
        setUserInfo(userInfo);
    }

}
