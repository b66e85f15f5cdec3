/*
 * One node of a progress card, read by DetailAcceptAdapter. stateCodeColor is a color resource id,
 * and 0 hides the state label and time.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.common.detailacceptview;

import java.util.List;

/**
 * 描述: 验收节点item
 */

public class DetailAcceptItemBean{

    public String name; // 标题
    public String content; //描述
    public List<String> imgs; // 图片
    public String stateNmae; // 状态名称
    public int stateCodeColor;
    public String time; // 时间

    /**
     * The argument order puts stateCodeColor before stateNmae. This form leaves imgs null.
     */
    public DetailAcceptItemBean(String name, String content, int stateCodeColor, String stateNmae, String time) {
        this.name = name;
        this.content = content;
        this.stateCodeColor = stateCodeColor;
        this.stateNmae = stateNmae;
        this.time = time;
    }

    public DetailAcceptItemBean(String name, String content, int stateCodeColor, String stateNmae, String time, List<String> imgs) {
        this.name = name;
        this.content = content;
        this.stateCodeColor = stateCodeColor;
        this.stateNmae = stateNmae;
        this.time = time;
        this.imgs = imgs;
    }
}
