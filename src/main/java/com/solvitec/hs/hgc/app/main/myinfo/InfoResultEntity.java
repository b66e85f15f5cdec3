/*
 * Response object carrying a single headImage value.
 */
package com.solvitec.hs.hgc.app.main.myinfo;

public class InfoResultEntity {

    public String headImage;
}
