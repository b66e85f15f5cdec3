package com.solvitec.hs.hgc.app.contract.pointdetail;

/**
 * States of a contract node (contractNodeStatus), in the order a node passes through them:
 * completion report (HB_*), overdue exemption (YQ_*, the OverdusStauts codes), then the property
 * side review (WY_*, the PropertyStauts codes). Later states have larger codes.
 */
public enum ContractPointStatusEnum {

    HB_DHB(1015601, "待汇报"),
    HB_DSH(1015602, "汇报待审核"),
    HB_YTH(1015603, "汇报已退回"),
    HB_YWC(1015604, "汇报已完成"),
    YQ_DSQ(1016501, "逾期待申请"),
    YQ_DSH(1016502, "逾期待审核"),
    YQ_YTH(1016503, "逾期已退回"),
    YQ_YTG(1016504, "逾期已通过"),
    YQ_YQF(1016505, "逾期已签发"),
    WY_DCNBWFQ(1016506, "地产内部未审核"),
    WY_DCNBSHZ(1016507, "地产内部审核中"),
    WY_DCNBYDH(1016508, "地产内部已打回"),
    WY_YQTSDQR(1016509, "逾期天数待确认"),
    WY_YTY(1016510, "已同意"),
    WY_DCNBSHTG(1016511, "地产内部审核通过");

    private int code;
    private String name;

    ContractPointStatusEnum(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * 根据状态码取状态名称，未知状态返回空串
     */
    public static String getNameByCode(int code) {
        for (ContractPointStatusEnum status : values()) {
            if (status.code == code) {
                return status.name;
            }
        }
        return "";
    }
}
