/*
 * Input for DetailCheckCardView.setData: a title, an icon id and the item list, which starts empty
 * rather than null.
 */
package com.solvitec.hs.hgc.app.progressplan.common.checkitemview;

import java.util.ArrayList;
import java.util.List;

public class DetailCheckItemCardBean {

    public String titleStr; //标题
    public int iconId;      //图标
    public List<DetailCheckItemCardItemBean> dataList; //数据

    public DetailCheckItemCardBean() {
        this.dataList = new ArrayList<>();
    }
}
