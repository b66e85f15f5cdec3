/*
 * Data for one progress card in a detail screen: header texts and icons plus the node rows.
 * dataList starts as an empty list, so it is non-null unless reassigned.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.common.detailacceptview;

import androidx.annotation.DrawableRes;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 验收流程里的卡片
 */

public class DetailAcceptBean {

    public String titleStr; // 卡片标题
    public String chaoStr; // 超期数
    public String tuiStr; // 因进场退数
    @DrawableRes
    public int iconId;
    @DrawableRes
    public int stateIcon; // 右上角的状态图
    public List<DetailAcceptItemBean> dataList = new ArrayList<>(); // 进度数据节点集合
}
