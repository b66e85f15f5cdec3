package com.solvitec.hs.hgc.base;

import com.cg.baseproject.base.BaseView;

/**
 * Presenter base of the MVP screens. The screen hands itself over in onCreate through
 * detachView(view) and takes it back in onDestroy through unDetachView(); a response that arrives
 * after that finds hasView() false and is dropped.
 */
public class BasePresenter<V extends BaseView> {

    private V view;

    /**
     * Attaches the view (the name is the one the screens call).
     */
    public void detachView(V view) {
        this.view = view;
    }

    /**
     * Releases the view when the screen is destroyed.
     */
    public void unDetachView() {
        this.view = null;
    }

    public V getView() {
        return view;
    }

    public boolean hasView() {
        return view != null;
    }
}
