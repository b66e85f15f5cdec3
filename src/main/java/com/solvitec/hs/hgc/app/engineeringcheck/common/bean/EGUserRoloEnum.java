/*
 * User roles as string dictionary codes with display names, plus a check of whether a user's role
 * codes include a given role.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.common.bean;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

public enum EGUserRoloEnum implements Serializable {

    MRJLR("1006522", "默认监理人"),
    MRJSDWFZR("1006523", "默认建设单位负责人"),
    MRQYYSR("1006524", "默认区域验收人"),
    HXDWYSR("1006525", "后续单位验收人"),
    KJFW("1006526", "可见范围"),
    ZRDW("1006527", "责任单位"),
    ;

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    EGUserRoloEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * 用户角色判断
     *
     * @param role     检查的角色
     * @param codeList 当前用户信息的角色集合
     * @return 是否拥有该角色
     */
    public static boolean isHasRolo(EGUserRoloEnum role, List<String> codeList) {
        // Linear scan that stops at the first match, and an empty list returns false. Example:
        // role MRJLR with codes ["1006525", "1006522"] matches at index 1 and returns true.
        if (ListUtils.isNotEmpty(codeList)) {
            for (int i = 0; i < codeList.size(); i++) {
                if (StringUtils.equalsStr(codeList.get(i), role.getCode())) return true;
            }
        }
        return false;
    }
}
