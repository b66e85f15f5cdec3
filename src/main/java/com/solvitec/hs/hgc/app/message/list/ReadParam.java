/*
 * Request body for marking messages read: message ids, message type and read state.
 */
package com.solvitec.hs.hgc.app.message.list;

import java.util.List;

public class ReadParam {

    public List<String> messageIdList;
    public int msgType;
    public int readState;
}
