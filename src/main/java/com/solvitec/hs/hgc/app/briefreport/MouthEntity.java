/*
 * One month choice: an ID, a display label, the month number and its year.
 */
package com.solvitec.hs.hgc.app.briefreport;

public class MouthEntity {

    /**
     * mouthId : 1
     * numMouth : 01
     * charMouth : 一月
     */

    public String mouthId;
    public String charMouth;
    public int numMouth;
    public int year;

}
