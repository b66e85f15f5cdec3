/*
 * Counts of notices, reminders, unread items and the total, returned by getMessageData.
 */
package com.solvitec.hs.hgc.app.main.main.message;

public class MessageEntity {

    public int noticeCount;
    public int remindCount;
    public int toReadCount;
    public int totalCount;
}
