/*
 * Holds the app's custom permission names as string constants, each prefixed with the application
 * package, so code can refer to them without repeating the literal text.
 */
package com.solvitec.hs.hgc;

public final class Manifest {
  public static final class permission {
    public static final String MIPUSH_RECEIVE = "com.solvitec.hs.hgc.permission.MIPUSH_RECEIVE";

    public static final String PROCESS_PUSH_MSG = "com.solvitec.hs.hgc.permission.PROCESS_PUSH_MSG";

    public static final String PUSH_PROVIDER = "com.solvitec.hs.hgc.permission.PUSH_PROVIDER";

    public static final String PUSH_WRITE_PROVIDER = "com.solvitec.hs.hgc.permission.PUSH_WRITE_PROVIDER";
  }
}
