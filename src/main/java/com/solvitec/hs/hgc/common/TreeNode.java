/*
 * Tree node built on TabStepBean, whose id and name fields it fills. It adds selection and root
 * flags, the parent's id and name, and a list of child nodes. The tree is formed only by the
 * children lists and parentId values that callers set; no child keeps a reference to its parent
 * object.
 */
package com.solvitec.hs.hgc.common;

import com.solvitec.hs.hgc.wigget.tabstepview.TabStepBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 树结构基类Node
 *
 */
public class TreeNode extends TabStepBean implements Serializable {
    public boolean isSelect;
    public boolean isRoot;
    public String parentName;//父节点名字
    public String selectName;//选中
    public int parentId;
    /**
     * Starts as an empty list, so a node built without a children argument is a leaf that can
     * still take children. The constructors that take children replace this list with the one
     * passed in, which may be null.
     */
    public List<TreeNode> children = new ArrayList<>();

    public TreeNode() {
    }

    public TreeNode(int id, String name, int parentId, boolean isSelect) {
        this.id = id;
        this.name = name;
        this.parentId = parentId;
        this.isSelect = isSelect;
    }

    public TreeNode(int id, String name, int parentId, boolean isSelect, List<TreeNode> children) {
        this.id = id;
        this.name = name;
        this.parentId = parentId;
        this.isSelect = isSelect;
        this.children = children;
    }

    public TreeNode(int id, String name) {
        // The two-argument form gives parentId 0 and a node that is not selected.
        this(id, name, 0, false);
    }

    public TreeNode(int id, String name, List<TreeNode> children) {
        this(id, name, 0, false);
        // Delegates to the four-argument constructor, then replaces the default empty list with
        // the given one.
        this.children = children;
    }

    /**
     * 所有子节点
     */
    public List<TreeNode> getChildren() {
        return children;
    }
}
