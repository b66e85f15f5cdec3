/*
 * Row model for one entry of the scene visa list, filled from the list response and drawn by the
 * list adapter.
 */
package com.solvitec.hs.hgc.app.scenevisa.list;

public class SceneEtcInfo {

    public String projectName;
    public int ctVaCompleteId;
    public String completeCode;
    public int ctVaAccountId;
    public int visaCompleteStatus;
    public String completeName;
    public String visaCode;
    public String visaCompleteStatusName;
    public String contractName;
    public long applyStatusTime;
}
