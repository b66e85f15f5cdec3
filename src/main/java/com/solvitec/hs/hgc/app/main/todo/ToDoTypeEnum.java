package com.solvitec.hs.hgc.app.main.todo;

public enum ToDoTypeEnum {

    /**
     * 现场检查
     */
    SC(20011, "现场检查"),
    /**
     * 工程验收
     */
    EG(20012, "工程验收"),
    /**
     * 实测实量
     */
    Measure(20015, "实测实量"),
    /**
     * 专项巡检
     */
    THIRD_INSPECTION(2009, "专项巡检"),
    /**
     * 集团巡检
     */
    GROUP_INSPECTION(6317, "集团巡检");

    private int code;
    private String name;

    ToDoTypeEnum(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

}
