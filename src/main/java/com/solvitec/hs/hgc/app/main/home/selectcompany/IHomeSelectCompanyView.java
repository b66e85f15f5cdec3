/*
 * Callback through which the presenter hands the view a list to show.
 */
package com.solvitec.hs.hgc.app.main.home.selectcompany;

import com.cg.baseproject.base.BaseView;

import java.util.List;

interface IHomeSelectCompanyView extends BaseView {
    void requestData(List<SelectCompanyInfo> infos);
}
