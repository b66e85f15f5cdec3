/*
 * Holds what DetailAuditView.setData shows: an optional state icon and the list of records, which
 * starts empty rather than null.
 */
package com.solvitec.hs.hgc.wigget.detailaudit;

import androidx.annotation.DrawableRes;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 审核信息卡片的数据
 */
public class DetailAuditBean {
    @DrawableRes
    public int stateIcon; // 右上角的状态图，0时不显示
    public List<DetailAuditItemBean> dataList = new ArrayList<>(); // 审核记录，按顺序显示
}
