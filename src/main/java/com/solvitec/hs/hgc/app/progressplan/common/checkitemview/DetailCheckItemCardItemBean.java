/*
 * One row of a check card: a label, an optional description, and a state. DetailCheckCardAdapter
 * uses the state id to pick the badge style and the state name as the badge text.
 */
package com.solvitec.hs.hgc.app.progressplan.common.checkitemview;

public class DetailCheckItemCardItemBean {

    public String name;
    public String content;
    //0: 默认，不显示；1、2、3 各对应一种文字颜色和背景
    public int stateId;//状态ID
    public String stateName;//状态中文名字

    public DetailCheckItemCardItemBean() {
    }

    public DetailCheckItemCardItemBean(String name, String content, int stateId,String stateName) {
        this.name = name;
        this.content = content;
        this.stateId = stateId;
        this.stateName=stateName;
    }

}
