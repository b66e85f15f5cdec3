/*
 * Base data for one breadcrumb step. Database-backed subclasses inherit the public id and name.
 */
package com.solvitec.hs.hgc.wigget.tabstepview;

import com.cg.baseproject.litepay.crud.LitePalSupport;

/**
 * TabStepView的一步：name是显示的文字。继承LitePalSupport，因为子类(如CommonUserTab)存在本地库里
 */
public class TabStepBean extends LitePalSupport {
    public int id;
    public String name;
}
