/*
 * One row of a detail card. The constructor that is used sets type and fills only the fields that
 * DetailCardAdapter reads for that type. Text rows use value and an optional valueColor, and image
 * and person rows use list. File rows use fileGroup and isDelete, with name and value taken from
 * the group.
 */
package com.solvitec.hs.hgc.wigget.detailcardview;

import androidx.annotation.ColorRes;

import com.solvitec.hs.hgc.common.model.bean.FileGroupBean;

import java.util.List;

/**
 * 描述: 详情卡片里的一行。按构造方法分为文字、图片、人员、附件组四种
 */
public class DetailCardItemBean {
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_PERSON = 2;
    public static final int TYPE_FILE = 3;

    /**
     * Defaults to TYPE_TEXT, which the two text constructors rely on because they never set type.
     */
    public int type = TYPE_TEXT;
    public String name; // 标题
    public String value; // 内容(图片行是说明)
    @ColorRes
    public int valueColor; // 内容颜色，0时用默认颜色
    public List<String> list; // 图片地址或人员名字
    public FileGroupBean fileGroup; // 附件组
    public boolean isDelete; // 附件能否删除

    /**
     * 文字行
     */
    public DetailCardItemBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /**
     * 文字行，内容用给定颜色
     */
    public DetailCardItemBean(String name, String value, @ColorRes int valueColor) {
        this(name, value);
        this.valueColor = valueColor;
    }

    /**
     * 图片行
     */
    public DetailCardItemBean(String name, List<String> imgs) {
        // Delegates with a null remark, so an empty or null image list makes the row show "-".
        this(name, null, imgs);
    }

    /**
     * 图片行，带说明
     */
    public DetailCardItemBean(String name, String remark, List<String> imgs) {
        this.type = TYPE_IMAGE;
        this.name = name;
        this.value = remark;
        this.list = imgs;
    }

    /**
     * 人员行，isPerson固定传true(区别于图片行)
     */
    public DetailCardItemBean(boolean isPerson, String name, List<String> persons) {
        // Passing false gives an image row over the same list, not a person row.
        this.type = isPerson ? TYPE_PERSON : TYPE_IMAGE;
        this.name = name;
        this.list = persons;
    }

    /**
     * 附件组行
     */
    public DetailCardItemBean(FileGroupBean fileGroup) {
        this(fileGroup, false);
    }

    /**
     * 附件组行，isDelete为true时附件可以删除(直接从组的attachList里移除)
     */
    public DetailCardItemBean(FileGroupBean fileGroup, boolean isDelete) {
        this.type = TYPE_FILE;
        this.fileGroup = fileGroup;
        // A null group still yields a file row, with a null name and value, and the adapter then
        // shows "-" as its content.
        this.name = fileGroup == null ? null : fileGroup.attachGroupName;
        this.value = fileGroup == null ? null : fileGroup.attachGroupRemark;
        this.isDelete = isDelete;
    }
}
