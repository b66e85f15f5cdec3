/*
 * Opens the app's screens from any Context: each public static method builds an explicit Intent
 * for one target activity, copies its arguments into string-keyed extras and starts it without
 * asking for a result. The extra keys written here are the contract with the receiving activities,
 * which must read each key back with the getter for the same type it was written with. The methods
 * share no state and need no call order. Several overloads open the same user selection screen
 * with different optional extras, so that screen can be reached with any of those extras absent.
 */
package com.solvitec.hs.hgc.app.main;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.solvitec.hs.hgc.app.feedback.list.FeedbackListActivity;
import com.solvitec.hs.hgc.app.main.activity.SplashWebView;
import com.solvitec.hs.hgc.app.main.changepassword.ChangePassWordActivity;
import com.solvitec.hs.hgc.app.main.fragment.LuBanWebActivity;
import com.solvitec.hs.hgc.app.main.home.bean.HomePlanInfo;
import com.solvitec.hs.hgc.app.main.home.notice.HomeNoticeListActivity;
import com.solvitec.hs.hgc.app.main.home.selectcompany.HomeSelectCompanyActivity;
import com.solvitec.hs.hgc.app.main.home.selectmodel.HomeSelectModelActivity;
import com.solvitec.hs.hgc.app.main.home.selectplan.HomeSelectPlanActivity;
import com.solvitec.hs.hgc.app.main.home.selectproject.HomeSelectProjectActivity;
import com.solvitec.hs.hgc.app.main.login.LoginActivity;
import com.solvitec.hs.hgc.app.main.login.LoginBusinessEntity;
import com.solvitec.hs.hgc.app.main.login.choosebusiness.LoginBusinessActivity;
import com.solvitec.hs.hgc.app.main.main.MainActivity;
import com.solvitec.hs.hgc.app.main.myinfo.MyInfoActivity;
import com.solvitec.hs.hgc.app.main.myinfo.changeheadimage.ChangeHeadImageActivity;
import com.solvitec.hs.hgc.app.main.myinfo.changephone.ChangePhoneActivity;
import com.solvitec.hs.hgc.app.message.list.MessageCenterActivity;
import com.solvitec.hs.hgc.app.myproject.MyProjectActivity;
import com.solvitec.hs.hgc.app.operaterecord.OperateRecordActivity;
import com.solvitec.hs.hgc.app.previewfile.PreviewFileActivity;
import com.solvitec.hs.hgc.app.selectcontract.SelectContractActivity;
import com.solvitec.hs.hgc.app.selectuser.SelectUserActivity;
import com.solvitec.hs.hgc.app.selectuser.SelectUserEnum;
import com.solvitec.hs.hgc.app.web.BridgeActivity;
import com.solvitec.hs.hgc.common.model.UserPermisionInfo;

import java.io.Serializable;
import java.util.List;

/**
 * @describe 跳转
 */

public class MainJumpUtils {

    /**
     * All helpers here share one rule: any exception from building or starting the intent is
     * caught and logged, so the caller gets no signal when nothing opens. Starting an activity
     * from a non-Activity Context without FLAG_ACTIVITY_NEW_TASK can throw, and that case is
     * logged too.
     */
    public static void jumpToMyInfoActivity(Context context) {
        // The target is fixed by class through setClass, so no intent filter or action is
        // involved; no extras are sent.
        try {
            Intent intent = new Intent();
            intent.setClass(context, MyInfoActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("MainJumpUtils", "jumpToMyInfoActivity failed", e);
        }
    }

    /**
     * Despite its name, assessUserId is a whole UserPermisionInfo object, and the object itself,
     * not an id, travels under the key user_id; the receiver must read it back with the getter
     * that matches that object's type.
     */
    public static void jumpToChangeWordActivity(Context context, UserPermisionInfo assessUserId) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, ChangePassWordActivity.class);
            intent.putExtra("user_id", assessUserId);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("MainJumpUtils", "jumpToChangeWordActivity failed", e);
        }
    }

    /**
     * No flags are set here, so whether older screens stay on the back stack depends on how the
     * login screen is declared or what it does itself.
     */
    public static void jumpToLoginActivity(Context context) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, LoginActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("MainJumpUtils", "jumpToLoginActivity failed", e);
        }
    }

    /**
     * The list is cast to Serializable. The runtime list must implement it, as ArrayList does, or
     * the cast throws and the catch logs it. Its elements must be serializable too, or
     * startActivity fails when the extras are written.
     */
    public static void jumpToLoginBusinessActivity(Context context, String mobile, List<LoginBusinessEntity.BusinessListBean> businessList) {
        // The phone number goes under login_mobile and the list under login_business; a null list
        // is also accepted, because casting null never throws.
        try {
            Intent intent = new Intent();
            intent.setClass(context, LoginBusinessActivity.class);
            intent.putExtra("login_mobile", mobile);
            intent.putExtra("login_business", (Serializable) businessList);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("MainJumpUtils", "jumpToLoginBusinessActivity failed", e);
        }
    }

    /**
     * Opens the project list with no extras, like the other no-argument helpers.
     */
    public static void jumpMyProject(Context context) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, MyProjectActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("MainJumpUtils", "jumpMyProject failed", e);
        }
    }

    /**
     * Opens MainActivity with no extras or flags; a second call starts another instance unless the
     * target's launch mode says otherwise.
     */
    public static void jumpMain(Context context) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, MainActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("MainJumpUtils", "jumpMain failed", e);
        }
    }

    /**
     * This overload also sends the id list under select_user_list, cast the same way as the
     * business list above, so a null list passes the cast. The enum code can go through putExtra
     * because every Java enum is Serializable.
     */
    public static void jumpToSelectUserActivity(Context context, boolean isSingle, SelectUserEnum selectUserEnum, List<Integer> userIds) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, SelectUserActivity.class);
            intent.putExtra("select_user_is_single", isSingle);
            intent.putExtra("select_user_code", selectUserEnum);
            intent.putExtra("select_user_list", (Serializable) userIds);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("MainJumpUtils", "jumpToSelectUserActivity failed", e);
        }
    }

    /**
     * Base variant: only the single-choice flag and the enum code are sent, so select_user_list,
     * contract_id and select_user_company_id are all absent and the receiver gets its own defaults
     * for them.
     */
    public static void jumpToSelectUserActivity(Context context, boolean isSingle, SelectUserEnum selectUserEnum) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, SelectUserActivity.class);
            intent.putExtra("select_user_is_single", isSingle);
            intent.putExtra("select_user_code", selectUserEnum);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("MainJumpUtils", "jumpToSelectUserActivity failed", e);
        }
    }

    /**
     * contract_id is written as an int, so the receiver must use getIntExtra; reading it with
     * getStringExtra would return null.
     */
    public static void jumpToSelectUserActivity(Context context, boolean isSingle, SelectUserEnum selectUserEnum, int contractId) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, SelectUserActivity.class);
            intent.putExtra("select_user_is_single", isSingle);
            intent.putExtra("select_user_code", selectUserEnum);
            intent.putExtra("contract_id", contractId);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("MainJumpUtils", "jumpToSelectUserActivity failed", e);
        }
    }

    /**
     * Separate name rather than another overload; it adds the company id as a String under
     * select_user_company_id, next to the same flag and code extras.
     */
    public static void jumpToSelectUserActivityCheckCompany(Context context, boolean isSingle, SelectUserEnum selectUserEnum, String companyId) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, SelectUserActivity.class);
            intent.putExtra("select_user_is_single", isSingle);
            intent.putExtra("select_user_code", selectUserEnum);
            intent.putExtra("select_user_company_id", companyId);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("MainJumpUtils", "jumpToSelectUserActivityCheckCompany failed", e);
        }
    }

    /**
     * operateCode is an int and operateId a String, so they are read with getIntExtra and
     * getStringExtra; reading either with the wrong getter yields the default 0 or null.
     */
    public static void jumpToOperateRecordActivity(Context context, int operateCode, String operateId) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, OperateRecordActivity.class);
            intent.putExtra("operate_code", operateCode);
            intent.putExtra("operate_id", operateId);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("MainJumpUtils", "jumpToOperateRecordActivity failed", e);
        }
    }

    /**
     * 切换企业
     *
     * @param context
     */
    public static void jumpSelectCompanyActivity(Context context) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, HomeSelectCompanyActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("MainJumpUtils", "jumpSelectCompanyActivity failed", e);
        }
    }

    /**
     * 切换项目
     *
     * @param context
     */
    public static void jumpSelectProjectActivity(Context context, String organProjectId) {
        // The project id goes under organProjectId, the same key jumpSelectModelActivity writes,
        // so both target screens look it up by one name.
        try {
            Intent intent = new Intent();
            intent.setClass(context, HomeSelectProjectActivity.class);
            intent.putExtra("organProjectId", organProjectId);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("MainJumpUtils", "jumpSelectProjectActivity failed", e);
        }
    }

    /**
     * 选择计划
     *
     * @param context
     */
    public static void jumpSelectPlanActivity(Context context, String planId, List<HomePlanInfo> planInfos) {
        // The current plan id and the full plan list travel together; the list follows the same
        // Serializable rule as the business list, and each HomePlanInfo must be serializable for
        // the start to succeed.
        try {
            Intent intent = new Intent();
            intent.setClass(context, HomeSelectPlanActivity.class);
            intent.putExtra("plan_id", planId);
            intent.putExtra("plan_list", (Serializable) planInfos);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("MainJumpUtils", "jumpSelectPlanActivity failed", e);
        }
    }

    /**
     * 消息中心
     *
     * @param context
     */
    public static void jumpToMessageCenterActivity(Context context) {
        // Opens the message centre with no extras.
        try {
            Intent intent = new Intent();
            intent.setClass(context, MessageCenterActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("MainJumpUtils", "jumpToMessageCenterActivity failed", e);
        }
    }

    /**
     * 选择模块
     *
     * @param context
     */
    public static void jumpSelectModelActivity(Context context, String organProjectId) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, HomeSelectModelActivity.class);
            intent.putExtra("organProjectId", organProjectId);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("MainJumpUtils", "jumpSelectModelActivity failed", e);
        }
    }

    /**
     * 通告列表
     *
     * @param context
     */
    public static void jumpToHomeNoticeListActivity(Context context) {
        // Opens the notice list with no extras.
        try {
            Intent intent = new Intent();
            intent.setClass(context, HomeNoticeListActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("MainJumpUtils", "jumpToHomeNoticeListActivity failed", e);
        }
    }

    /**
     * 修改手机号
     *
     * @param context
     */
    public static void jumpToChangePhoneActivity(Context context, boolean isEditMobile) {
        // isEditMobile goes as a boolean under is_edit_mobile; it is always present when the
        // screen is opened from here, so a default given to getBooleanExtra only matters for other
        // callers.
        try {
            Intent intent = new Intent();
            intent.setClass(context, ChangePhoneActivity.class);
            intent.putExtra("is_edit_mobile", isEditMobile);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("MainJumpUtils", "jumpToChangePhoneActivity failed", e);
        }
    }

    /**
     * Opens the avatar change screen with no extras.
     */
    public static void jumpToChangeHeadImageActivity(Context context) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, ChangeHeadImageActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("MainJumpUtils", "jumpToChangeHeadImageActivity failed", e);
        }
    }

    /**
     * No title or URL is passed, unlike jumpToBridgeActivity.
     */
    public static void jumpToLuBanWebActivity(Context context) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, LuBanWebActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("MainJumpUtils", "jumpToLuBanWebActivity failed", e);
        }
    }

    public static void jumpToSelectContractActivity(Context context, String selectContract, String selectContractId) {
            try {
                // The two-argument constructor sets the same explicit component that setClass sets
                // in the other helpers; both the contract name and its id are Strings.
                Intent intent = new Intent(context, SelectContractActivity.class);
                intent.putExtra("select_contract", selectContract);
                intent.putExtra("select_contract_id", selectContractId);
                context.startActivity(intent);
            } catch (Exception e) {
                Log.e("MainJumpUtils", "jumpToSelectContractActivity failed", e);
            }
    }

    /**
     * Opens SplashWebView with no extras.
     */
    public static void jumpToSplashWebView(Context context) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, SplashWebView.class);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("MainJumpUtils", "jumpToSplashWebView failed", e);
        }
    }


    /**
     * hiddenTitle is an int, not a boolean, under webview_hidden_title, so the receiver must read
     * it with getIntExtra; title and URL are Strings and null values are accepted by putExtra.
     */
    public static void jumpToBridgeActivity(Context context, String webviewTitle, String webviewUrl, int hiddenTitle) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, BridgeActivity.class);
            intent.putExtra("webview_title", webviewTitle);
            intent.putExtra("webview_url", webviewUrl);
            intent.putExtra("webview_hidden_title", hiddenTitle);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("MainJumpUtils", "jumpToBridgeActivity failed", e);
        }
    }


    /**
     * Both values are Strings under the plain keys filename and url.
     */
    public static void jumpToPreviewFileActivity(Context context, String filename,
                                                 String url) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, PreviewFileActivity.class);
            intent.putExtra("filename", filename);
            intent.putExtra("url", url);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("MainJumpUtils", "jumpToPreviewFileActivity failed", e);
        }
    }

    /**
     * Opens the feedback list with no extras.
     */
    public static void jumpToFeedbackListActivity(Context context){
        try {
            Intent intent = new Intent();
            intent.setClass(context, FeedbackListActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("MainJumpUtils", "jumpToFeedbackListActivity failed", e);
        }
    }
}
