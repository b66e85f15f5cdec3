/*
 * Static helpers that each open one screen of the user-picking flow. Each builds an explicit
 * Intent for its target activity and packs the extras every screen shares: the single-select flag,
 * the SelectUserEnum and the current selection list. It then adds whatever the screen needs on
 * top, such as a module code, organ name or id, contractor type id, or an id list, and calls
 * startActivity. The methods share no state, so the selection travels only inside the intent.
 * Extras are found by plain string keys, so a target screen can read a value only under the exact
 * key used here.
 */
package com.solvitec.hs.hgc.app.chooseuser;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.solvitec.hs.hgc.app.chooseuser.buildunit.BuildUnitUserActivity;
import com.solvitec.hs.hgc.app.chooseuser.contractorunit.type.CUnitTypeActivity;
import com.solvitec.hs.hgc.app.chooseuser.contractorunit.user.CUnitUserActivity;
import com.solvitec.hs.hgc.app.chooseuser.recentselect.RecentSelectActivity;
import com.solvitec.hs.hgc.app.chooseuser.search.SearchUserActivity;
import com.solvitec.hs.hgc.app.chooseuser.selecteduser.SelectedUserActivity;
import com.solvitec.hs.hgc.app.chooseuser.supervisorunit.SupervisorUnitActivity;
import com.solvitec.hs.hgc.app.selectuser.SelectUserEnum;

import java.io.Serializable;
import java.util.List;

/**
 * desc 选择人员跳转工具
 */
public class SelectUserJumpUtils {


    /**
     * Opens SelectUserActivity. Any exception while building or starting the intent is caught and
     * logged, so a failed launch gives the caller no sign.
     */
    public static void jumpToSelectUserActivity(Context context, boolean is_single,
                                                SelectUserEnum userEnum, List<CommonUserTab> selectList) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, SelectUserActivity.class);
            intent.putExtra("select_user_is_single", is_single);
            // SelectUserEnum is a Java enum, and enums are Serializable, so this resolves to the
            // Serializable overload of putExtra.
            intent.putExtra("select_user_code", userEnum);
            // The cast succeeds for serializable lists such as ArrayList. If the list type is not
            // Serializable, it throws ClassCastException before anything is launched, and the
            // catch below swallows that too.
            intent.putExtra("select_user_list", (Serializable) selectList);
            // A non-Activity context without FLAG_ACTIVITY_NEW_TASK can make startActivity throw;
            // that is caught and logged too.
            context.startActivity(intent);
        } catch (Exception e) {
            // The throwable is passed as the third argument, so the stack trace goes into the log.
            Log.e("SelectUserJumpUtils", "jumpToSelectUserActivity failed", e);
        }
    }

    /**
     * Same launch as the overload above, plus a list of ids under "select_user_id_list". The list
     * goes through the same Serializable cast, with the same ClassCastException case.
     */
    public static void jumpToSelectUserActivity(Context context, boolean is_single,
                                                SelectUserEnum userEnum, List<CommonUserTab> selectList, List<String> idList) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, SelectUserActivity.class);
            intent.putExtra("select_user_is_single", is_single);
            intent.putExtra("select_user_code", userEnum);
            intent.putExtra("select_user_list", (Serializable) selectList);
            intent.putExtra("select_user_id_list", (Serializable) idList);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("SelectUserJumpUtils", "jumpToSelectUserActivity failed", e);
        }
    }

    /**
     * Opens the build-unit user screen and passes moduleCode under "select_user_module". For the
     * value SelectUserPresenter.getModuleCode gives per enum group, see that method.
     */
    public static void jumpToBuildUnitUserActivity(Context context, boolean is_single, SelectUserEnum userEnum,
                                                   List<CommonUserTab> selectList, String moduleCode) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, BuildUnitUserActivity.class);
            intent.putExtra("select_user_is_single", is_single);
            intent.putExtra("select_user_code", userEnum);
            intent.putExtra("select_user_list", (Serializable) selectList);
            intent.putExtra("select_user_module", moduleCode);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("SelectUserJumpUtils", "jumpToBuildUnitUserActivity failed", e);
        }

    }

    /**
     * Same as the overload above, plus the organ name and organ id under their own keys, so the
     * build-unit screen can start scoped to one organisation.
     */
    public static void jumpToBuildUnitUserActivity(Context context, boolean is_single, SelectUserEnum userEnum,
                                                   List<CommonUserTab> selectList, String moduleCode,
                                                   String organName, String organId) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, BuildUnitUserActivity.class);
            intent.putExtra("select_user_is_single", is_single);
            intent.putExtra("select_user_code", userEnum);
            intent.putExtra("select_user_list", (Serializable) selectList);
            intent.putExtra("select_user_module", moduleCode);
            intent.putExtra("select_user_organ_name", organName);
            intent.putExtra("select_user_organ_id", organId);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("SelectUserJumpUtils", "jumpToBuildUnitUserActivity failed", e);
        }

    }

    /**
     * Opens the supervisor-unit screen with the shared extras and the module code. The extras
     * match the five-argument build-unit launch exactly; only the target class differs.
     */
    public static void jumpToSupervisorUnitActivity(Context context, boolean is_single, SelectUserEnum userEnum,
                                                    List<CommonUserTab> selectList, String moduleCode) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, SupervisorUnitActivity.class);
            intent.putExtra("select_user_is_single", is_single);
            intent.putExtra("select_user_code", userEnum);
            intent.putExtra("select_user_list", (Serializable) selectList);
            intent.putExtra("select_user_module", moduleCode);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("SelectUserJumpUtils", "jumpToSupervisorUnitActivity failed", e);
        }

    }

    /**
     * Opens the contractor-unit type screen, the first step before a contractor's users are
     * listed. It passes no type id, because a type has not yet been chosen at this point.
     */
    public static void jumpToContractorUnitTypeActivity(Context context, boolean is_single, SelectUserEnum userEnum,
                                                        List<CommonUserTab> selectList, String moduleCode) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, CUnitTypeActivity.class);
            intent.putExtra("select_user_is_single", is_single);
            intent.putExtra("select_user_code", userEnum);
            intent.putExtra("select_user_list", (Serializable) selectList);
            intent.putExtra("select_user_module", moduleCode);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("SelectUserJumpUtils", "jumpToContractorUnitTypeActivity failed", e);
        }
    }

    /**
     * Opens the contractor-unit user list for one contractor type. typeId travels under
     * "select_user_type_id" alongside the module code.
     */
    public static void jumpToCUnitUserActivity(Context context, boolean is_single, SelectUserEnum userEnum,
                                               List<CommonUserTab> selectList, String typeId,
                                               String moduleCode) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, CUnitUserActivity.class);
            intent.putExtra("select_user_is_single", is_single);
            intent.putExtra("select_user_code", userEnum);
            intent.putExtra("select_user_list", (Serializable) selectList);
            intent.putExtra("select_user_type_id", typeId);
            intent.putExtra("select_user_module", moduleCode);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("SelectUserJumpUtils", "jumpToCUnitUserActivity failed", e);
        }

    }

    /**
     * Extends the overload above with an id list under "select_user_id_list" and a boolean under
     * "select_contract_user_from". Both sit next to the type id and module code.
     */
    public static void jumpToCUnitUserActivity(Context context, boolean is_single,
                                               SelectUserEnum userEnum,
                                               List<CommonUserTab> selectList, String typeId,
                                               String moduleCode, List<String> idList, boolean selectContractUserFrom) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, CUnitUserActivity.class);
            intent.putExtra("select_user_is_single", is_single);
            intent.putExtra("select_user_code", userEnum);
            intent.putExtra("select_user_list", (Serializable) selectList);
            intent.putExtra("select_user_type_id", typeId);
            intent.putExtra("select_user_module", moduleCode);
            intent.putExtra("select_user_id_list", (Serializable) idList);
            intent.putExtra("select_contract_user_from", selectContractUserFrom);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("SelectUserJumpUtils", "jumpToCUnitUserActivity failed", e);
        }

    }

    /**
     * Opens the recent-selections screen with the shared extras and the module code, the same
     * payload as the supervisor-unit launch.
     */
    public static void jumpToRecentSelectActivity(Context context, boolean is_single, SelectUserEnum userEnum,
                                                  List<CommonUserTab> selectList, String moduleCode) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, RecentSelectActivity.class);
            intent.putExtra("select_user_is_single", is_single);
            intent.putExtra("select_user_code", userEnum);
            intent.putExtra("select_user_list", (Serializable) selectList);
            intent.putExtra("select_user_module", moduleCode);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("SelectUserJumpUtils", "jumpToRecentSelectActivity failed", e);
        }

    }

    /**
     * Opens the search screen. The int userType goes under "select_user_type" and isContractor
     * under "search_contractor", a key that, unlike the others, lacks the "select_user_" prefix.
     */
    public static void jumpToSearchUserActivity(Context context, boolean is_single, SelectUserEnum userEnum,
                                                List<CommonUserTab> selectList, int userType, boolean isContractor, String moduleCode) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, SearchUserActivity.class);
            intent.putExtra("select_user_is_single", is_single);
            intent.putExtra("select_user_code", userEnum);
            intent.putExtra("select_user_list", (Serializable) selectList);
            intent.putExtra("select_user_type", userType);
            intent.putExtra("search_contractor", isContractor);
            intent.putExtra("select_user_module", moduleCode);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("SelectUserJumpUtils", "jumpToSearchUserActivity failed", e);
        }

    }


    /**
     * Same search launch as above, plus the organ id under "select_user_organ_id", the same key
     * the seven-argument build-unit launch uses.
     */
    public static void jumpToSearchUserActivity(Context context, boolean is_single, SelectUserEnum userEnum,
                                                List<CommonUserTab> selectList, int userType, boolean isContractor, String moduleCode, String organId) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, SearchUserActivity.class);
            intent.putExtra("select_user_is_single", is_single);
            intent.putExtra("select_user_code", userEnum);
            intent.putExtra("select_user_list", (Serializable) selectList);
            intent.putExtra("select_user_type", userType);
            intent.putExtra("search_contractor", isContractor);
            intent.putExtra("select_user_module", moduleCode);
            intent.putExtra("select_user_organ_id", organId);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("SelectUserJumpUtils", "jumpToSearchUserActivity failed", e);
        }

    }

    /**
     * The only launcher that takes no is_single argument and puts no "select_user_is_single"
     * extra. The selected-user screen therefore gets whatever default it reads for a missing
     * boolean.
     */
    public static void jumpToSelectedUserActivity(Context context, SelectUserEnum userEnum,
                                                  List<CommonUserTab> selectList, String moduleCode) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, SelectedUserActivity.class);
            intent.putExtra("select_user_code", userEnum);
            intent.putExtra("select_user_list", (Serializable) selectList);
            intent.putExtra("select_user_module", moduleCode);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("SelectUserJumpUtils", "jumpToSelectedUserActivity failed", e);
        }

    }

}
