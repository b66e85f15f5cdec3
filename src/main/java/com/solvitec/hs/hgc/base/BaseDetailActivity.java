package com.solvitec.hs.hgc.base;

/**
 * Base of the detail screens: BaseUMActivity's frame with a single menu callback (onMenuClick)
 * for both title-bar buttons, plus showContentView to clear the empty and error views once data
 * has arrived.
 */
public abstract class BaseDetailActivity<P extends BasePresenter> extends BaseUMActivity<P> {

    /**
     * Hides the empty and error views so the content below shows again.
     */
    public void showContentView() {
        hideEmptyLayout();
        hideErrorLayout();
    }
}
