/*
 * Names each place in the app where users are picked, pairing a numeric code with a Chinese label
 * that callers read through getCode and getName. SelectUserPresenter compares these constants by
 * identity to choose between a local table lookup and a network request.
 */
package com.solvitec.hs.hgc.app.selectuser;

import java.io.Serializable;

/**
 * Codes run from 10 to 61 with no repeats, but declaration order does not follow them: TI_DQZYR is
 * 61 and GCMA_JBR, declared last, is 59. Because of this, ordinal() cannot stand in for getCode().
 */
public enum SelectUserEnum implements Serializable {

    //1.开工 审核人、抄送人
    WORK_START_AUDIT(10, "开工申请审核人"),

    WORK_START_COPY(11, "开工申请抄送人"),

    //2.逾期免责 审核人、抄送人
    OUT_TIME_AUDIT(12, "逾期免责审核人"),

    OUT_TIME_COPY(13, "逾期免责抄送人"),

    //3.工程验收 接收人、参验人（监理验收人、建设单位验收人、区域验收人）
    EG_JSR(14, "工程验收接收人"),

    EG_JLDWYSR(15, "工程验收监理单位验收人"),

    EG_JSDWYSR(16, "工程验收建设单位验收人"),

    EG_QYYSR(17, "工程验收区域验收人"),

    //4.现场检查 批次负责人、检查人、整改人、抄送人、复验人
    SC_PCFZR(18, "现场检查批次负责人"),

    SC_JCR(19, "现场检查检查人"),

    SC_ZGR(20, "现场检查整改人"),

    SC_CSR(21, "现场检查抄送人"),

    SC_FYR(22, "现场检查复验人"),


    //5.实测实量 整改人
    MEASURE_ZGR(23, "实测实量整改人"),

    //6.样板管理 登记问题（添加、修改{整改人、复验人}）
    SHOWPLAN_ADD_ZGR(24, "样板管理登记问题添加整改人"),

    SHOWPLAN_ADD_FYR(25, "样板管理登记问题添加复验人"),

    SHOWPLAN_MODIFY_ZGR(26, "样板管理登记问题修改整改人"),

    SHOWPLAN_MODIFY_FYR(27, "样板管理登记问题修改复验人"),


    //7.品质巡检 批次负责人、问题处理人、检查人、批次抄送人、整改人、复验人
    QI_PCFZR(28, "品质巡检批次负责人"),

    QI_PCWTCLR(29, "品质巡检问题处理人"),

    QI_PCJCR(30, "品质巡检检查人"),

    QI_PCCSR(31, "品质巡检批次抄送人"),

    QI_ZGR(32, "品质巡检问题整改人"),

    QI_FYR(33, "品质巡检问题复验人"),

    //8.履约考核 计分审核人
    BC_SHR(34, "履约考核新增计分审核人"),

    //9.材料验收 项目部(生产经理、项目经理)、供应商验收人、施工单位验收人、监理单位验收人、
    MA_XMBSCJL(35, "材料验收项目部生产经理"),

    MA_XMBXMJL(36, "材料验收项目部项目经理"),

    MA_GYSYSR(37, "材料验收供应商验收人员"),

    MA_SGDWYSR(38, "材料验收施工单位验收人员"),

    MA_JLDWYSR(39, "材料验收监理单位验收人员"),

    //10.扣罚单管理 审核人 通知人
    VT_SHR(40, "扣罚单管理审核人"),

    VT_TZR(41, "下发扣罚单通知人"),

    //11.第三方巡检 批次负责人 项目负责人 巡检单位负责人 抄送人 巡检人 整改人 初验人 地区终验人
    TI_PCFZR(42, "第三方巡检批次负责人"),

    TI_XMFZR(43, "第三方巡检项目负责人"),

    TI_XJDWFZR(44, "第三方巡检巡检单位负责人"),

    TI_CSR(45, "第三方巡检抄送人"),

    TI_XJR(46, "第三方巡检巡检人"),

    TI_ZGR(47, "第三方巡检整改人"),

    TI_CYR(48, "第三方巡检初验人"),

    TI_DQZYR(61, "第三方巡检地区终验人"),

    //12.新增监理通知单
    ADD_REPORT(49, "新增监理通知单"),

    //13.新增旁站记录
    ADD_STAND(50, "新增旁站记录"),

    //14.工程材料验收 监理验收人
    GCMA_JLYSR(51, "工程材料验收监理验收人"),

    //集团巡检
    GI_PCFZR(52, "集团巡检批次负责人"),

    GI_JTFZR(53, "集团巡检集团负责人"),

    GI_XJDWFZR(54, "集团巡检巡检单位负责人"),

    GI_CSR(55, "集团巡检抄送人"),

    GI_XJR(56, "集团巡检巡检人"),

    GI_ZGR(57, "集团巡检整改人"),

    GI_CYR(58, "集团巡检初验人"),

    GI_DQZYR(60, "集团巡检地区终验人"),

    //工程材料验收 加办人
    GCMA_JBR(59, "工程材料验收加办人"),
    /**
     * The lone semicolon ends the constant list so that the accessors, fields and constructor can
     * follow.
     */
    ;

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Set once in the constructor and only read through the getters.
     */
    private int code;
    private String name;

    SelectUserEnum(int code, String name) {
        this.code = code;
        this.name = name;
    }

}
