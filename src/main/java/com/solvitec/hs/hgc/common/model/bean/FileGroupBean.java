/*
 * Holds one named attachment group and builds the list a screen shows: the configured groups that
 * hold files, then one made-up group for the check files.
 */
package com.solvitec.hs.hgc.common.model.bean;

import com.cg.baseproject.utils.ListUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 附件分组
 */
public class FileGroupBean implements Serializable {
    public int attachGroupId;
    public String attachGroupName;
    public String attachGroupRemark;
    public boolean attachGroupRequire;
    /**
     * Starts as an empty list, so a group built without setting it never has a null attachList.
     */
    public List<FileBean> attachList = new ArrayList<>();

    /**
     * The groups that hold files, in order, followed by the check files as one more group
     * "检查附件" when there are any.
     */
    public static List<FileGroupBean> getFileGroup(List<FileGroupBean> groupList, List<FileBean> checkFile) {
        List<FileGroupBean> result = new ArrayList<>();
        if (ListUtils.isNotEmpty(groupList)) {
            for (int i = 0; i < groupList.size(); i++) {
                // Groups with a null or empty attachList are dropped; e.g. groups A (2 files), B
                // (0) and C (1) give A, C.
                if (ListUtils.isNotEmpty(groupList.get(i).attachList)) {
                    result.add(groupList.get(i));
                }
            }
        }
        if (ListUtils.isNotEmpty(checkFile)) {
            FileGroupBean checkGroup = new FileGroupBean();
            checkGroup.attachGroupName = "检查附件";
            // The caller's list is used as is; the added group keeps attachGroupId 0, no remark
            // and attachGroupRequire false.
            checkGroup.attachList = checkFile;
            result.add(checkGroup);
        }
        return result;
    }
}
