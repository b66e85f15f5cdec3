/*
 * View callback that receives the loaded on-site record detail.
 */
package com.solvitec.hs.hgc.app.routine.daywork.onsite.detail;

import com.cg.baseproject.base.BaseView;

public interface IOnSiteDetailView extends BaseView
{
    void requestDataResult(OnSiteDetailEntity entity);
}
