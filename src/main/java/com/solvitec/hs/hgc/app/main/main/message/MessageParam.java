/*
 * Filter sent with getMessageData; readState starts at 1 unless changed.
 */
package com.solvitec.hs.hgc.app.main.main.message;

public class MessageParam {
    public int readState = 1;
}
