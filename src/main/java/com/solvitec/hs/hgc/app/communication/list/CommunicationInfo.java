/*
 * One list row: the adapter displays its fields, and tapping it opens details by ctAqAnswerId.
 */
package com.solvitec.hs.hgc.app.communication.list;

public class CommunicationInfo {

    public int  ctAqAnswerId;
    public String busProjectName;
    public String logarithmType;
    public long publishTime;
    public String logarithmLevel;
    public String tipicalName;
    public String contractName;

}
