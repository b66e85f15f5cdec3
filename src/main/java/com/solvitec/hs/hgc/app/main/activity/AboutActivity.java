/*
 * Shows a static about page: the title is set in initView, the layout comes from activity_about,
 * no presenter is created and getData accepts any intent.
 */
package com.solvitec.hs.hgc.app.main.activity;

import android.content.Intent;

import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.base.ToolbarActivity;

public class AboutActivity extends ToolbarActivity {

    @Override
    protected void execute() {

    }

    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("关于我们");
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }
}
