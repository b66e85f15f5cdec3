/*
 * Carries everything DetailCardView.setData reads: title and icon overrides, the 超/退 badge counts,
 * the 极/渗 flags, the state image and the rows.
 */
package com.solvitec.hs.hgc.wigget.detailcardview;

import androidx.annotation.DrawableRes;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 详情卡片的数据
 */
public class DetailCardBean {

    public String titleStr; // 卡片标题，空时用布局里的标题
    public String chaoStr; // 超期数
    public String tuiStr; // 退回数
    public boolean isShen; // 是否有渗漏隐患
    public boolean isJi; // 是否是极(严重)问题
    @DrawableRes
    public int iconId; // 标题图标，0时用布局里的图标
    @DrawableRes
    public int stateIcon; // 右上角的状态图，0时不显示
    /**
     * Must stay non-null, because setData copies it with addAll.
     */
    public List<DetailCardItemBean> dataList = new ArrayList<>(); // 卡片里的行
}
