/*
 * Holds the integer tags that identify EventBus messages, such as the WEBVIEW_SET_TITLE and
 * WEBVIEW_BACK messages built by the JavaScript bridge. Top-level tags fall between 10001 and
 * 10077, and the nested interfaces group tags by feature. Several groups derive every value from a
 * base constant, so changing the base moves the whole block. Each field is a compile-time constant
 * and is inlined where it is read, so a changed value only takes effect in recompiled callers.
 */
package com.solvitec.hs.hgc.common.model;

/**
 * EventBus tag
 */

public interface EventBusTag {
    //升级app成功
    public static final int UPLOAD_APK_SUCCESS = 10001;

    /**
     * Only the first constant spells out its modifiers, but the rest are the same, because
     * interface fields are implicitly public static final.
     */
    int CHANGE_PROJECT                        = 10002;
    int SAVE_SIGN_NAME                        = 10003;
    int WEBVIEW_SET_TITLE                     = 10010;//WEBVIEW设置标题
    int CLEAR_CACHE                           = 10015;//清除缓存事件
    int REFRESH_USER_INFO                     = 10016;//更新用户信息
    int CHANGE_PLAN                           = 10017;
    int SELECT_CONTRACT                       = 10018;
    int SELECT_CONTRACT_POINT                 = 10019;
    int SELECT_USER                           = 10020;
    int SUBMIT_WORK_START                     = 10021;
    int REFRESH_CONTRACT_NODE_DETAIL          = 10022;
    int SCENE_WORK_FINSH                      = 10023;
    int SELECT_CHECK_ITEM                     = 10024;
    int REFRESH_EG                            = 10025;
    int SELECT_PARA                           = 10026;
    int CHANGE_BATECH                         = 10027;//全部切换批次事件
    int REFRESH_BATECH                        = 10028;
    int SC_SELECT_CHECK_ITEM                  = 10029;//现场检查选择问题点
    int SC_SELECT_QUESTION_DESC               = 10030;
    int SC_SELECT_CONTRCTOR                   = 10031;
    int SC_SELECT_PART                        = 10032;
    int REFRESH_SC                            = 10033;
    int REFRESH_PLAN                          = 10034;
    int REFRESH_CONTRACT                      = 10035;
    int REFRESH_ACCOUNTS                      = 10036;
    int SC_REFRESH_SHORT_TIME_QUESTION        = 10037;
    int REFRESH_EG_Short_Time                 = 10038;
    int REFRESH_COMMUNICATION                 = 10039;
    int REFRESH_DESIGNCHANGE                  = 10040;
    int REFRESH_SCENEVISA                     = 10041;
    int REFRESH_VALUE                         = 10042;
    int REFRESH_COMPLETE                      = 10043;
    int REFRESH_FIGURE                        = 10044;
    int SELECT_FIGURE_PART                    = 10045;

    int REFRESH_WORK_DAILY     = 10046;//刷新施工日志列表
    int SELECT_SUPPLY_ORDER_PLAN     = 10047;//选择供货单计划
    int SELECT_SHOW_PLAM     = 10048;//选择样板
    int INITIATE_APPROVAL     = 10049;//发起审批
    int REFRESH_SHOW_PLAN     = 10050;//刷新样板
    int MEASURE_SELECT_CHECK_ITEM     = 10051;//实测实量选择点位
    int MATERIAL_ACCEPTANCE_APPROVAL     = 10052;//材料验收审批
    int MEASURE_SELECT_COMPANY     = 10053;//实测实量 选择单位
    int SUPPLY_ORDER_DETAIL     = 10054;//供货单详情
    int DEL_SUPPLY_ORDER_DETAIL_ORDER     = 10056;//订单签收中删除签收单
    int DEL_SEND_ORDER_DETAIL_CONFIRM_SEND     = 10057;//删除物资发送单
    int REFRESH_MODELPLAN_QUESTION_DETAIL     = 10058;//刷新质量计划详情里的问题列表
    int SELECT_COMPANY     = 10059;//选择公司
    int HOME_SELECT_PROJECT     = 10060;//首页选择项目
    int HOME_SELECT_PLAN     = 10061;//首页选择计划
    int GET_MESSAGE_DATA     = 10062;//获取消息盒子待办和消息数量
    int QI_CHANGE_BATECH     = 10064;//巡检报告页 切换批次事件
    int REFRESH_MY_INFO     = 10065;//更新"我的"信息
    int RW_AUDIT     = 10067;//日志审核通过
    int IR_AUDIT     = 10066;//巡检报告审核通过

    int SELECT_USER_FROM_SEARCH = 10069;//从搜索页面选择人员

    int DAY_WROK_STAND     = 10069;
    int WEBVIEW_BACK                         = 10068;//WEBVIEW返回
    int ROUTINE_APPLY                        = 10070;//日常巡视-申请
    int WEB_REFRESH_TIME                         = 10071;//web视图刷新
    int CHANGE_BUSINESS_MAIN                         = 10072;//消息通知页面切换
    int CHANGE_BUSINESS_FRAGMENT                         = 10073;// fragment切换businessTab
    int BRIEFREPORT_READ                    = 10074;//工作简报已读
    int BUSINESS_LOGIN                    = 10075;//工作台通知跳转登录


    public int NOTIFICATION_JUMP =  10076;//通知跳转
    public int RW_DELETE =  10077;//日志删除
    public int REFRESH_TODO =  10077;//刷新待办数

    /**
     * Bridge tags count up from REFRESH_WEB = 10800: SAVE_IMG is 10801, LOCATION 10802 and
     * SAVE_FILE 10803, so editing REFRESH_WEB shifts all four.
     */
    public interface JSBridge {
        int REFRESH_WEB = 10800;                // webview刷新
        int SAVE_IMG    = REFRESH_WEB + 1;      // 保存图片
        int LOCATION    = REFRESH_WEB + 2;      // 定位
        int SAVE_FILE   = REFRESH_WEB + 3;      // 保存文件
    }

    /**
     * These values are offsets from the bridge base: 10800 + 100 gives REFRESH = 10900 and 10800 +
     * 101 gives CLOSE = 10901, so changing REFRESH_WEB moves them too.
     */
    public interface FEEDBACK {
        int REFRESH = JSBridge.REFRESH_WEB + 100;    // 刷新列表
        int CLOSE   = JSBridge.REFRESH_WEB + 101;    // 关闭页面
    }

    /**
     * Every tag here is GI_SELECT_PROJECT plus an offset from 0 to 11, covering 10700 to 10711;
     * for example, DOWNLOAD_SUCCESS is 10700 + 10 = 10710. Members of an interface are implicitly
     * public and static even without modifiers.
     */
    interface GroupInspection {
        int GI_SELECT_PROJECT     = 10700;                // 选择项目
        int GI_SELECT_CONTRACTOR  = GI_SELECT_PROJECT + 1;// 选择施工单位
        int GI_SELECT_TEMPLATE    = GI_SELECT_PROJECT + 2;// 选择模板
        int GI_CONFIG_BATCH       = GI_SELECT_PROJECT + 3;// 配置批次
        int GI_MODIFY_PROJECT     = GI_SELECT_PROJECT + 4;// 修改项目名称
        /**
         * This REFRESH, equal to 10705, is a separate constant from FEEDBACK.REFRESH and
         * ThirdInspection.REFRESH, so references need the nested interface name.
         */
        int REFRESH               = GI_SELECT_PROJECT + 5;    // 刷新
        int GI_SELECT_PART        = GI_SELECT_PROJECT + 6; // 检查部位
        int GI_SELECT_DESC        = GI_SELECT_PROJECT + 7; // 问题描述
        int GI_SELECT_SCORE_LEVEL = GI_SELECT_PROJECT + 8; // 扣分标准
        int REFRESH_BATCH       = GI_SELECT_PROJECT + 9; // 刷新 批次
        int DOWNLOAD_SUCCESS       = GI_SELECT_PROJECT + 10; // 下载  完毕
        int Dismiss       = GI_SELECT_PROJECT + 11; // 解散  群组
    }

    /**
     * Follows the GroupInspection layout with base 10500, so the tags run from 10500 to 10511;
     * REFRESH_BATCH, for instance, is 10509.
     */
    interface ThirdInspection {
        int TI_SELECT_PROJECT     = 10500;                // 选择项目
        int TI_SELECT_CONTRACTOR  = TI_SELECT_PROJECT + 1;// 选择施工单位
        int TI_SELECT_TEMPLATE    = TI_SELECT_PROJECT + 2;// 选择模板
        int TI_CONFIG_BATCH       = TI_SELECT_PROJECT + 3;// 配置批次
        int TI_MODIFY_PROJECT     = TI_SELECT_PROJECT + 4;// 修改项目名称
        int REFRESH               = TI_SELECT_PROJECT + 5;    // 刷新
        int TI_SELECT_PART        = TI_SELECT_PROJECT + 6; // 检查部位
        int TI_SELECT_DESC        = TI_SELECT_PROJECT + 7; // 问题描述
        int TI_SELECT_SCORE_LEVEL = TI_SELECT_PROJECT + 8; // 扣分标准
        int REFRESH_BATCH         = TI_SELECT_PROJECT + 9; // 刷新 批次
        int DOWNLOAD_SUCCESS      = TI_SELECT_PROJECT + 10; // 下载  完毕
        int Dismiss               = TI_SELECT_PROJECT + 11; // 解散  群组
    }

    /**
     * Counts up from MATERIAL_INFO = 10600 to 10603. Its SELECT_USER (10603) differs from the
     * top-level SELECT_USER (10020), so the qualified name decides which one is used.
     */
    interface GCMA {
        int MATERIAL_INFO = 10600;
        int REFRESH_LIST = MATERIAL_INFO + 1;
        int REFRESH_DETAIL = MATERIAL_INFO + 2;
        int SELECT_USER = MATERIAL_INFO + 3;
    }

    /**
     * Holds one fixed tag, 10401. This group and the groups below use literal numbers rather than
     * base-plus-offset, so each value must be edited on its own.
     */
    interface SC {
        int SC_SELECT_PART_2 = 10401;

    }

    interface Quality {
        int SELECT_TEMPLATE = 10301;//选择模板事件
        int SELECT_PART     = 10302;//选择部位事件
        int REFRESH_QUALITY = 10303;//刷新界面事件
        int SELECT_QUESTION_DESC     = 10304;//选择问题描述事件
        /**
         * Quality.REFRESH_BATECH is 10305, while the unqualified REFRESH_BATECH above is 10028.
         */
        int REFRESH_BATECH     = 10305;//切换批次事件
        int SELECT_QUESTION_LEVEL     = 10306;//问题扣分等级
        int PART_CHANGE = 10307;//部位扣分
    }

    interface VIOLATIONTICKET {
        int VT_AUDIT        = 10300;//违规审核
        int VT_ADD_TICKET   = 10301;
        int VT_CHOOSE_STANDARD   = 10302;
    }

    interface BreakContract {
        int BC_ADD_DEDUCTE        = 10204;
        int BC_AUDIT_BACK         = 10205;
        int BC_CHOOSE_CONTRACT    = 10206;
        int BC_CHOOSE_RULE        = 10207;
        int BC_CHOOSE_STANDARD        = 10208;
        int BC_ADD_POINT        = 10209;
    }

    /**
     * Declaration order differs from numeric order: REFRESH_MEASURE is 10100, SELECT_POINT 10101
     * and REFRESH_Short_Time 10103.
     */
    interface Measure {
        int SELECT_POINT = 10101;
        int REFRESH_MEASURE = 10100;
        int REFRESH_Short_Time = 10103;
    }

}
