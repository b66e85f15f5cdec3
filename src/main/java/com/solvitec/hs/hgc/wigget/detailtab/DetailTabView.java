/*
 * Custom LinearLayout that inflates the summary card and fills it from a DetailTabBean. setData
 * writes the two text lines, then shows or hides the state image, state label, remark and guide
 * entry one at a time. It stores the guide HTML in a field, and the click listener set once in
 * init reads that field on each tap. setIcon changes the icons of the two lines separately.
 */
package com.solvitec.hs.hgc.wigget.detailtab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.common.activity.WebViewActivity;

/**
 * 描述: 详情顶部的概要卡片：两行文字(各带图标)、状态图或状态文字、备注和检查指引入口
 */
public class DetailTabView extends LinearLayout {
    private ImageView nameIV, descIV, stateIV;
    private TextView nameTV, descTV, stateTV, remarkTV, guideTV;
    /**
     * Read at click time, so the guide always opens what the latest setData supplied.
     */
    private String itemGuideHTML;

    public DetailTabView(Context context) {
        this(context, null);
    }

    public DetailTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_detail_tab, this);
        nameIV = view.findViewById(R.id.iv_tab_name);
        descIV = view.findViewById(R.id.iv_tab_desc);
        stateIV = view.findViewById(R.id.iv_tab_state);
        nameTV = view.findViewById(R.id.tv_tab_name);
        descTV = view.findViewById(R.id.tv_tab_desc);
        stateTV = view.findViewById(R.id.tv_tab_state);
        remarkTV = view.findViewById(R.id.tv_tab_remark);
        guideTV = view.findViewById(R.id.tv_tab_guide);
        guideTV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the web view with the stored guide HTML under the title 检查指引.
                WebViewActivity.jumpToWebView(getContext(), itemGuideHTML, "检查指引");
            }
        });
    }

    /**
     * null时不变。每项为空时隐藏对应的view
     */
    public void setData(DetailTabBean bean) {
        if (bean == null) {
            return;
        }
        // Both lines stay visible, and nullToBar covers null text.
        nameTV.setText(StringUtils.nullToBar(bean.name));
        descTV.setText(StringUtils.nullToBar(bean.desc));

        if (bean.stateIcon != 0) {
            stateIV.setImageResource(bean.stateIcon);
            stateIV.setVisibility(VISIBLE);
        } else {
            stateIV.setVisibility(GONE);
        }
        // The label does not depend on the image, so both can show at once.
        if (StringUtils.isNotEmpty(bean.stateIconName)) {
            stateTV.setText(bean.stateIconName);
            // stateBackground is a drawable id, and 0 removes the background.
            stateTV.setBackgroundResource(bean.stateBackground);
            stateTV.setVisibility(VISIBLE);
        } else {
            stateTV.setVisibility(GONE);
        }
        if (StringUtils.isNotEmpty(bean.tab2RemarkStr)) {
            remarkTV.setText(bean.tab2RemarkStr);
            // tab2TextColor is an actual color value, not a resource, so it is applied as is.
            // Because 0 means the default, fully transparent cannot be chosen. The default comes
            // from the textColor resource.
            remarkTV.setTextColor(bean.tab2TextColor != 0 ? bean.tab2TextColor : getResources().getColor(R.color.textColor));
            remarkTV.setVisibility(VISIBLE);
        } else {
            remarkTV.setVisibility(GONE);
        }
        itemGuideHTML = bean.itemGuideHTML;
        guideTV.setVisibility(StringUtils.isNotEmpty(itemGuideHTML) ? VISIBLE : GONE);
    }

    /**
     * 换掉两行文字前的图标
     */
    public void setIcon(@DrawableRes int nameIcon, @DrawableRes int descIcon) {
        nameIV.setImageResource(nameIcon);
        descIV.setImageResource(descIcon);
    }
}
