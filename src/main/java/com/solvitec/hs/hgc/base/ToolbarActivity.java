/*
 * Variant of BaseActivity whose setTitleStyle hook applies status bar, orientation and full-screen
 * settings through ScreenManager. It then inflates toolbar_layout and wires its back view to
 * finish the activity.
 */
package com.solvitec.hs.hgc.base;

import android.view.View;

import com.cg.baseproject.manager.ScreenManager;
import com.solvitec.hs.hgc.R;

public abstract class ToolbarActivity<T extends BasePresenter> extends BaseActivity<T> {

    /**
     * These flags are read when setTitleStyle runs, so a subclass must set them before that point,
     * for example in field initializers.
     */
    protected boolean isStatusBar = false;
    protected boolean isFullScreen = false;
    protected boolean isScreenPortrait = true;
    private ScreenManager screenManager;

    @Override
    protected void setTitleStyle() {

        screenManager = ScreenManager.getInstance();

        screenManager.setStatusBar(isStatusBar, this);
        screenManager.setScreenRoate(isScreenPortrait, this);
        screenManager.setFullScreen(isFullScreen, this);

        View findViewById = getLayoutInflater().inflate(R.layout.toolbar_layout,null);

        findViewById.findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
