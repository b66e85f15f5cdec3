/*
 * Data for one report row: its title, description, icon source and the web address it opens.
 */
package com.solvitec.hs.hgc.app.main.tongji;

public class TongJiInfo {

  public String reportName;
  public String reportDescription;
  public String iconName;
  public String httpUrl;

}
