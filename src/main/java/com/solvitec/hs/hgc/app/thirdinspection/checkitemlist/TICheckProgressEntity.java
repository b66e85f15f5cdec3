/*
 * Holds a checked count against the total count of items.
 */
package com.solvitec.hs.hgc.app.thirdinspection.checkitemlist;

public class TICheckProgressEntity {
    public int checkNum;
    public int allNum;
}
