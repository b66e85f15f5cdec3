/*
 * Maps the four acceptance status codes to their display names.
 */
package com.solvitec.hs.hgc.app.contract.checklist;

import com.cg.baseproject.utils.StringUtils;

public enum EngCheckEnum {
    ZC("1032501", "PC暂存"),
    DYS("1032502", "待验收"),
    YYS("1032503", "已验收"),
    YTH("1032504", "已退回");

    private String code;
    private String name;

    EngCheckEnum(String code, String name){
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Compares the code against each constant in turn; a code matching none of the four returns an
     * empty string.
     */
    public static String getName(String code){
        return StringUtils.equalsStr(code,ZC.code)? ZC.name :
                StringUtils.equalsStr(code,DYS.code)? DYS.name :
                        StringUtils.equalsStr(code,YYS.code)? YYS.name :
                                StringUtils.equalsStr(code,YTH.code)? YTH.name:"";
    }
}
