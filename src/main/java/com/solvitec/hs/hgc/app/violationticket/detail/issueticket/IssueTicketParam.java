/*
 * Request body for issuing a ticket: the ticket id plus notice and copy user-id lists, both
 * created empty so callers can add to them at once.
 */
package com.solvitec.hs.hgc.app.violationticket.detail.issueticket;

import java.util.ArrayList;
import java.util.List;

public class IssueTicketParam {
    public String qaDeducteId;
    public List<Integer> noticeUserIdList = new ArrayList<>();
    public List<Integer> copyUserIdList = new ArrayList<>();
}
