/*
 * Input for DetailInformationCardView.setData: a title, an icon id and the item list, which starts
 * empty rather than null.
 */
package com.solvitec.hs.hgc.app.progressplan.common.informationview;

import java.util.ArrayList;
import java.util.List;

public class DetailInformationCardBean {

    public String titleStr; //标题
    public int iconId;      //图标
    public List<DetailInformationCardItemBean> dataList; //数据

    public DetailInformationCardBean() {
        this.dataList = new ArrayList<>();
    }
}
