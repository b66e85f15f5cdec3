/*
 * Detail response holding the review and delete flags plus a document path.
 */
package com.solvitec.hs.hgc.app.routinework.detail;

public class RountineWorkDetailEntity {
    public boolean reviewFlag;
    public boolean deleteFlag;
    public String wordHttpPath;
}
