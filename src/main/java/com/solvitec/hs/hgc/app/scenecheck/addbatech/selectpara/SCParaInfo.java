/*
 * One selectable section, holding its numeric id and display name.
 */
package com.solvitec.hs.hgc.app.scenecheck.addbatech.selectpara;

public class SCParaInfo {

    public int busProjectParaId;
    public String busProjectParaName;
}
