/*
 * Click callbacks for showSheet: onItemClick must be implemented, while onBottomBtnClick does
 * nothing unless overridden.
 */
package com.cg.baseproject.dialog.listener;

/**
 * 底部弹出菜单的回调：点击条目(文字、位置)、点击底部按钮
 */
public abstract class DialogUIItemListener {

    public abstract void onItemClick(CharSequence text, int position);

    public void onBottomBtnClick() {
    }
}
