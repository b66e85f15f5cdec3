/*
 * Input for DetailTabView.setData. An empty string or a zero id hides its view, except name and
 * desc, which always show.
 */
package com.solvitec.hs.hgc.wigget.detailtab;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

/**
 * 描述: 详情顶部的概要卡片
 */
public class DetailTabBean {
    public String name; // 第一行
    public String desc; // 第二行
    public String itemGuideHTML; // 检查指引，不为空时显示"检查指引"入口
    @DrawableRes
    public int stateIcon; // 右上角的状态图，0时不显示
    public String stateIconName; // 状态文字，空时不显示
    @DrawableRes
    public int stateBackground; // 状态文字的背景
    public String tab2RemarkStr; // 第二行后的备注，空时不显示
    @ColorInt
    public int tab2TextColor; // 备注的颜色值，0时用默认颜色
}
