package com.solvitec.hs.hgc.app.main.home.bean;

import java.io.Serializable;

/**
 * 简报弹窗entity
 */
public class BRPopEntity implements Serializable {

    public boolean isPopFlag;//状态 false  true
    public String brContent;//内容信息
    public String brReportId;//简报ID
    public String brTitle;//标题
}
