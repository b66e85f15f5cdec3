/*
 * String keys that screens use to pass values to each other as Intent or Bundle extras. The sender
 * puts a value under a constant, and the receiver reads it back with a constant holding the same
 * text. Top-level keys serve the web view, picture and album picking, contract and user selection,
 * and task flow. Nested interfaces group further keys by feature module. Keys match as exact,
 * case-sensitive text. Several constants in different groups carry identical text, so writing two
 * of them into one Bundle fills one entry, and the later value replaces the earlier one.
 */
package com.solvitec.hs.hgc.common.model;

/**
 * 页面跳转过程中用到的key
 */

public class IntentCode {

    public static final String WEBVIEW_TYPE = "webview_type";//浏览器显示类型 (url和html)
    public static final String WEBVIEW_URL = "webview_url";//url
    public static final String WEBVIEW_TITLE = "webview_title";
    public static final String WEBVIEW_HIDDEN_TITLE = "webview_hidden_title";

    public static final String IS_PIC = "is_pic";
    /**
     * The key text is spelled ablum, as in the constant, so any hand-written key must match that
     * spelling exactly.
     */
    public static final String IS_ABLUM = "is_ablum";
    public static final String ABLUM_COUNT = "ablum_count";

    /**
     * Contract-selection keys share the select_contract prefix, which keeps them apart from the
     * select_user keys below.
     */
    public static final String SELECT_CONTRACT = "select_contract";
    public static final String SELECT_CONTRACT_ID = "select_contract_id";
    public static final String SELECT_CONTRACT_USER_FROM = "select_contract_user_from";
    public static final String LOGIN_MOBILE = "login_mobile";

    public static final String USER_ID = "user_id";

    public static final String LOGIN_BUSINESS="login_business";//0 公司   1平台

    public static final String IS_EDIT_MOBILE = "is_edit_mobile";//是否可以编辑绑定的手机号

    public static final String Service_Code = "service_code";
    public static final String Message_Data = "message_data";
    public static final String MODULE_NAME = "module_name";

    /**
     * Every SELECT_USER_* key carries the select_user_ prefix in its text, and the two list keys
     * below belong to the same selection step.
     */
    public static final String SELECT_USER_TYPE = "select_user_type";
    public static final String SELECT_USER_IS_SINGLE = "select_user_is_single";
    public static final String SELECT_USER_ORGAN_ID = "select_user_organ_id";
    public static final String SELECT_USER_COMPANY_ID = "select_user_company_id";
    public static final String SELECT_USER_ORGAN_NAME = "select_user_organ_name";
    public static final String SELECT_USER_MODULE = "select_user_module";
    public static final String SELECT_USER_ONLY_OUT = "select_user_only_out";
    public static final String SELECT_USER_TYPE_ID = "select_user_type_id";//选择类型 1、建设单位 2、施工单位 3、供货单位
    public static final String SELECT_USER_CODE = "select_user_code";//模块code


    public static final String SELECT_USER_LIST = "select_user_list";//选择人员
    public static final String SELECT_USER_ID_LIST = "select_user_id_list";//已选人员（用于初始化）
    /**
     * The text task_id is also used by GCMATERIAL.task_id and Engeering.task_id, so all three
     * constants address the same extra, unlike VALUE.Task_Id, whose text is Task_Id.
     */
    public static final String TaskId = "task_id";//流程id
    /**
     * The key text is camel-case qaInspectReportId; because matching is case-sensitive, an
     * all-lowercase spelling would not find the value.
     */
    public static final String InspectReportId = "qaInspectReportId";

    public static final String FLOW_CHART = "flow_chart";//流程图
    public static final String AuditPass = "auditpass";//已审核通过
    public static final String SEARCH_CONTRACTOR = "search_contractor";//搜索页面是否搜索触话人员


    /**
     * Each key here is the constant name in lowercase. FileName shares the text filename with
     * H5PREVIEWFILE.FileName.
     */
    public interface SUPERVISION {
        String SpWorkRecordId = "spworkrecordid";
        String SourceType = "sourcetype";
        String RoutineWorkId = "routineworkid";
        String CheckStatueId = "checkstatueid";
        String CheckStatue = "checkstatue";
        String FileId = "fileid";
        String FileName = "filename";
        String SpNoticeOrderId = "spnoticeorderid";
    }

    public interface H5PREVIEWFILE {
        String URL = "url";
        String FileName = "filename";
    }

    public interface BRIEFREPORT {
        /**
         * The key text is the capitalised word Data, which differs from any lowercase data key.
         */
        String Data = "Data";
    }

    /**
     * All 24 keys here carry the same text as the matching THIRDINSPECTION constants, so a value
     * put with one group can be read with the other. Is_Edit also shares is_edit with
     * GCMATERIAL.is_edit, and Building_Id, Question_Id, Unit_Id and Template_Id share their text
     * with the QUALITY keys of the same meaning.
     */
    public interface GROUPINSPECTION {
        String From_ToDo = "from_todo";
        String Is_Edit = "is_edit";
        String Is_Config_Person = "is_config_person";
        String Is_Single = "is_single";
        String Config_Batch = "config_batch";
        String Selected_Project = "selected_project";
        String Selected_Contractor = "selected_contractor";
        //模板类型 质量 group_quality 物业 group_property
        //工地三检 group_prj_evaluate，
        //工地考评 group_prj_three_check
        String Template_Type = "template_type";
        String Selected_Template = "selected_template";
        /**
         * checkitem_id differs from Engeering.check_item_id, which has an extra underscore, so the
         * two never address the same extra.
         */
        String CheckItem_Id = "checkitem_id";
        String CheckItem_Ids = "checkitem_ids";
        String CheckItemDir_Info = "checkitemdir_info";
        String Batch_Id = "batch_id";
        String Batch_Info = "batch_info";
        String Building_Id = "building_id";
        String Question_Id = "question_id";
        /**
         * Question_Info and Appeal_Info keep capital letters in their text, so they do not match
         * QUALITY.question_info or SCENE_CHECK.question_info.
         */
        String Question_Info = "Question_Info";
        String Appeal_Info = "Appeal_Info";
        String Score_Level_Id = "score_level_id";
        String Check_Qualify_Code = "check_qualify_code";//是否合格
        String Select_User_Enum = "select_user_enum";//整改人和抄送人列表
        String Select_Ids = "select_ids";//已选择整改人和抄送人ids
        String Unit_Id = "unit_id";
        String Template_Id = "template_id";
    }

    /**
     * Key text here is lowercase and plain. is_edit equals GROUPINSPECTION.Is_Edit, and task_id
     * equals the top-level TaskId.
     */
    public interface GCMATERIAL {
        String is_edit = "is_edit";
        String is_first = "is_first";
        String arrive_info = "arrive_info";
        String material_info = "material_info";
        String acceptance_id = "acceptance_id";
        String task_id = "task_id";
        String supervisor_check_user_info = "supervisor_check_user_info";
    }

    /**
     * Copies GROUPINSPECTION key for key, so both groups refer to the same extras.
     */
    public interface THIRDINSPECTION {
        String From_ToDo = "from_todo";
        String Is_Edit = "is_edit";
        String Is_Config_Person = "is_config_person";
        String Is_Single = "is_single";
        String Config_Batch = "config_batch";
        String Selected_Project = "selected_project";
        String Selected_Contractor = "selected_contractor";
        //模板类型 质量 group_quality 物业 group_property
        //工地三检 group_prj_evaluate，
        //工地考评 group_prj_three_check
        String Template_Type = "template_type";
        String Selected_Template = "selected_template";
        String CheckItem_Id = "checkitem_id";
        String CheckItem_Ids = "checkitem_ids";
        String CheckItemDir_Info = "checkitemdir_info";
        String Batch_Id = "batch_id";
        String Batch_Info = "batch_info";
        String Building_Id = "building_id";
        String Question_Id = "question_id";
        String Question_Info = "Question_Info";
        String Appeal_Info = "Appeal_Info";
        String Score_Level_Id = "score_level_id";
        String Check_Qualify_Code = "check_qualify_code";//是否合格
        String Select_User_Enum = "select_user_enum";//整改人和抄送人列表
        String Select_Ids = "select_ids";//已选择整改人和抄送人ids
        String Unit_Id = "unit_id";
        String Template_Id = "template_id";
    }

    /**
     * 违规审核标准
     */
    public interface VIOLATIONTICKET {
        /**
         * Most keys here are camel-case text, and DeducteId stores qaDeducteId, so readers must
         * use these constants rather than the constant names as keys.
         */
        String DeducteId = "qaDeducteId";
        String ChooseId = "chooseId";
        String CtContractId = "ctContractId";
        String DeptType = "deptType";
        String deducteMoney="deducteMoney";
        String BusContractorId= "busContractorId";

    }


    /**
     * 问题汇总
     */
    public interface QUALITY {
        /**
         * is_Edit has a capital E in its text, so it is a different key from is_edit in
         * GROUPINSPECTION and GCMATERIAL, but the same key as SCENE_CHECK.is_Edit.
         */
        String is_Edit = "is_Edit";
        String batech_info = "batech_info";
        String part_list = "part_list";
        String question_info = "question_info";
        String is_report = "is_report";
        /**
         * building_id, check_id, selectUserEnum, question_id, unit_id and batech_info carry the
         * same text as their SCENE_CHECK namesakes, so both groups read and write one shared set
         * of extras.
         */
        String building_id = "building_id";
        String check_id = "check_id";
        String selectUserEnum = "selectUserEnum";
        String question_id = "question_id";
        String is_final = "is_final";
        String remade_time = "remade_time";
        String is_remade_user = "is_remade_user";
        String desc_type = "desc_type";
        String select_desc = "select_desc";
        String select_level = "select_level";
        String template_id = "template_id";  //问题关联模块id 用于审批流程
        String unit_id = "unit_id";
        String unit_name = "unit_name";
    }

    public interface BREAKCONTRACT {
        String BCChooseType = "bcchoosetype";
        String BCChooseId = "bcchooseid";
        String BCAuditParam = "bcauditparam";
        String BCAuditEntity = "bcauditentity";

        String BCContractorId ="bccontractorid";
        String IsFromVT = "isfromvt";

        /**
         * The stored key is qaAssessmentScoreId, which differs from the constant name.
         */
        String AssessmentScoreId = "qaAssessmentScoreId";
    }

    public interface TODO {
        /**
         * DeclareBatch_Code has the same text as VALUE.DeclareBatch_Code, so both groups read the
         * same extra.
         */
        String BusCode = "buscode";
        String DeclareBatch_Code = "declarebatch_code";
        String Module_Name = "name";
    }


    /**
     * 进度计划
     */
    public interface PROGRESS_PLAN {
        String isCanReportComplete = "isCanReportComplete";
        String percentage = "percentage";
        /**
         * node_id matches CONTRACT.node_id, and project_id matches SHOWPLAN.project_id.
         */
        String node_id = "node_id";
        String project_id = "project_id";
        String informations = "informations";
        String reportType = "reportType";
        String node_time = "node_time";
        String node_name = "node_name";
    }

    /**
     * 工作启动
     */
    public interface WORK_START {
        String is_contract = "is_contract";
        String is_node_come = "is_node_come";
        /**
         * contract_id has the same text as CONTRACT.contract_id, so work-start and contract
         * screens can share the value.
         */
        String contract_id = "contract_id";
        String detail_info = "detail_info";
        String start_id = "start_id";
        String node_info = "node_info";
        String is_contract_work_start = "is_contract_work_start";
        String is_reApply = "is_reApply";
    }

    /**
     * 节点完成
     */
    public interface WORK_COMPLETE {
        String complete_id = "complete_id";
    }

    public interface SCENE {
        String ctDcBudgetId = "ctDcBudgetId";
        /**
         * The constant is named ctVaCompleteId but stores the text ctDcCompleteId; sender and
         * receiver must both use this constant, not a literal built from its name.
         */
        String ctVaCompleteId = "ctDcCompleteId";
        String isWorkFinsh = "isWorkFinsh";
    }

    public interface CONTRACT {
        String contract_id = "contract_id";
        String check_info = "check_info";
        String information = "information";
        String node_id = "node_id";
        String is_out_time = "is_out_time";
        String realTime = "realTime";
        String outDay = "outDay";
        String planTime = "planTime";
        String reliefInfo = "reliefInfo";
        /**
         * isConfirm has the same text as VALUE.isConfirm, so both groups use one extra.
         */
        String isConfirm = "isConfirm";
        String isCompleteNode = "isCompleteNode";
    }

    /**
     * 现场检查
     */
    public interface SCENE_CHECK {
        String is_Edit = "is_Edit";
        String batech_info = "batech_info";
        String select_part = "select_part";
        String para_id = "para_id";
        String unit_id = "unit_id";
        String question_info = "question_info";
        String building_id = "building_id";
        String check_id = "check_id";
        String selectUserEnum = "selectUserEnum";
        String question_id = "question_id";
        String is_add_question = "is_add_question";
    }

    /**
     * EG
     */
    public interface Engeering {
        String task_id = "task_id";
        String tab_desc = "tab_desc";
        String check_item_info = "check_item_info";
        String check_type = "check_type";
        String building_Info = "building_Info";
        String room_info = "room_info";
        /**
         * busProjectParaId has the same text as MEASURE.busProjectParaId.
         */
        String busProjectParaId = "busProjectParaId";
        String check_item_id = "check_item_id";
        String currentUnitPosition = "currentUnitPosition";
    }

    /**
     * 沟通单

     */
    public interface COMMUNICATION {
        String communication_id = "communication_id";
    }

    /**
     * 操作人
     */
    public interface OPERATE {
        /**
         * Operation keys are lowercase text under upper-case constant names; the constant name's
         * case has no effect on the key.
         */
        String OPERATE_CODE = "operate_code";
        String OPERATE_ID = "operate_id";
    }

    public interface FIGUREPROGRESS {
        String Builde_id = "Builde_id";
        String buildingType = "buildingType";
        String figureProgressInfo = "figureProgressInfo";
    }

    /**
     * 施工日志
     */
    public interface WORK_DAILY {
        String work_daily_id = "work_daily_id";
        String is_pass = "is_pass";
    }

    public interface HOME_PAGER {
        String plan_list = "plan_list";
        String organProjectId = "organProjectId";
        /**
         * plan_id has the same text as MATERIAL.plan_id, so both constants address one extra.
         */
        String plan_id = "plan_id";
    }

    /**
     * 材料
     */
    public interface MATERIAL {
        String supply_order_detail_status_code = "supply_order_detail_status_code";
        String del_supply_order_detail_status_code = "del_supply_order_detail_status_code";
        String is_edit_supply_order = "is_edit_supply_order";
        String supply_order_id = "supply_order_id";
        String supply_order_amount = "supply_order_amount";
        String supply_order_no = "supply_order_no";
        String supply_order_detail = "supply_order_detail";
        String material_data = "material_data";
        String material_acceptance_approval = "material_acceptance_approval";
        String material_acceptance_detail_isusual = "material_acceptance_detail_isusual";
        String material_acceptance_detail_status_code = "material_acceptance_detail_status_code";
        String material_acceptance_detail_mtcheckid = "material_acceptance_detail_mtcheckid";
        String material_acceptance_detail_mtsupplyorderid = "material_acceptance_detail_mtsupplyorderid";
        String submit_supply_order_param = "submit_supply_order_param";
        String supply_order_detail_supplyno = "supply_order_detail_supplyno";
        String send_order_detail = "send_order_detail";
        String del_supply_order_detail = "del_supply_order_detail";
        String plan_id = "plan_id";
    }

    /**
     * 样板管理
     */
    public interface SHOWPLAN {
        String model_img = "model_img";//样板图片
        String project_id = "project_id";//工程 id
        /**
         * plan_info holds the sample as a whole, while model_img and question_order_id are also
         * separate keys here.
         */
        String plan_info = "plan_info";//样板信息 model_img:样板图片 question_order_id:问题清单编号
        String oprate_code = "oprate_code";//是否编辑
        String question_order_id = "question_order_id";//问题清单编号
        String model_id = "model_id";//样板模块id
    }

    /**
     * 实测实量
     */
    public interface MEASURE {
        String parentsId = "parentsId";
        String itemGuideHTML = "itemGuideHTML";
        String fragment = "fragment";
        String house_type = "house_type";
        String position = "position";//管理级别 1/公司、2/区域、3/项目
        String record_info = "record_info";
        String checkitem_info = "checkitem_info";
        String house_type_operate = "house_type_operate";//户型是否可编辑
        String pointList = "pointList";//检测点位日期记录
        String amAreaValueInfo = "amAreaValueInfo";//检测对象
        String userNature = "userNature";//人员性质
        String busProjectParaId = "busProjectParaId";//质量对象
        String contractorType = "contractorType";//提交单位类型
        String houseTypeUrl = "houseTypeUrl";//户型图
    }

    public interface VALUE {
        String DeclareBatch_Code = "declarebatch_code";
        String DeclareBatch_Id = "declarebatch_id";
        /**
         * Task_Id keeps its capitals, so it is a different key from the top-level TaskId, whose
         * text is task_id.
         */
        String Task_Id = "Task_Id";
        String isNewData = "isNewData";
        String Declare_Id = "declare_id";    //操作 id
        String isConfirm = "isConfirm";  //是否确认完成反超本期进度
    }


}
