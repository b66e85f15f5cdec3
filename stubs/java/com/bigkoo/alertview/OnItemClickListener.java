// Stand-in for the AlertView library (com.bigkoo.alertview), which no registry serves here.
package com.bigkoo.alertview;

/**
 * 点击回调：o 为弹出的 AlertView，position 为所点条目的序号（取消为 -1）。
 */
public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
