/*
 * Holds a scene-check problem's inspector id, name and inspection time.
 */
package com.solvitec.hs.hgc.app.scenecheck.common.tab.question;

import java.io.Serializable;

/**
 * 场地检查--问题的检查人
 */
public class SCQuestionInspectUserInfo implements Serializable {

    public int inspectUserId;        //检查人ID
    public String inspectUserName;   //检查人名称
    public long inspectTime;         //检查时间
}
