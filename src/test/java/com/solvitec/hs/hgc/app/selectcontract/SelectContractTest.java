/*
 * Checks the contract picker end to end, starting from a violation ticket's audit start screen.
 * The picker is queried with the ticket's contract and project ids, can be narrowed by keyword,
 * and closes as soon as a row is tapped, writing the contract name back to the caller. When
 * reopened, it receives the chosen id as an intent extra and colours that row blue, with the
 * others black.
 */
package com.solvitec.hs.hgc.app.selectcontract;

import static com.solvitec.hs.hgc.app.CvTestSupport.assertShows;
import static com.solvitec.hs.hgc.app.CvTestSupport.click;
import static com.solvitec.hs.hgc.app.CvTestSupport.hides;
import static com.solvitec.hs.hgc.app.CvTestSupport.jump;
import static com.solvitec.hs.hgc.app.CvTestSupport.layout;
import static com.solvitec.hs.hgc.app.CvTestSupport.next;
import static com.solvitec.hs.hgc.app.CvTestSupport.search;
import static com.solvitec.hs.hgc.app.CvTestSupport.sent;
import static com.solvitec.hs.hgc.app.CvTestSupport.shown;
import static com.solvitec.hs.hgc.app.CvTestSupport.tap;
import static com.solvitec.hs.hgc.app.CvTestSupport.tapAndFollow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solvitec.hs.hgc.AppTestSupport;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.violationticket.ViolationTicketJumpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The public contract picker, opened from a system ticket's audit start. */
@RunWith(RobolectricTestRunner.class)
public class SelectContractTest {

    /**
     * Picker list endpoint, whose request bodies are checked through `sent`.
     */
    private static final String LIST = "pb-a/common/chooseContract/contractList";

    @Before
    public void setUp() throws Exception {
        // Sign-in comes before the stub reset, so the seeded contracts and ticket 702 are in place
        // for each test.
        AppTestSupport.signIn();
        StubServer.resetData();
    }

    /** The contractor's contracts list and search; the chosen one goes back to the caller and is marked when the picker reopens. */
    @Test
    public void contractIsPickedForTheCallerAndMarkedAgain() {
        Activity detail = jump(host -> ViolationTicketJumpUtils.jumpToViolationTicketDetailActivity(host, "702"));
        shown(detail, "发起审核");
        Activity start = tapAndFollow(detail, "发起审核");
        click(start.findViewById(R.id.tvAuditHt));
        Activity picker = next(start);
        assertTrue(picker instanceof SelectContractActivity);
        assertShows(picker, "选择合同", "一期机电安装合同", "HT-2024-002", "一期精装修合同", "HT-2024-003");
        JsonObject query = sent(LIST, 0);
        // Ids go out as strings here, and `checkUserFlag` is false, so the test reads them with
        // `getAsString` and `getAsBoolean`.
        assertEquals("802", query.get("busContractId").getAsString());
        assertEquals("101", query.get("busProjectId").getAsString());
        assertFalse(query.get("checkUserFlag").getAsBoolean());
        search(picker.findViewById(R.id.etSearch), "精装");
        assertEquals("精装", sent(LIST, 1).get("keyword").getAsString());
        assertTrue(hides(picker, "一期机电安装合同"));

        tap(picker, "一期精装修合同");
        // A row tap finishes the picker directly; there is no confirm step.
        assertTrue(picker.isFinishing());
        assertEquals("一期精装修合同", ((TextView) start.findViewById(R.id.tvAuditHt)).getText().toString());

        click(start.findViewById(R.id.tvAuditHt));
        Activity again = next(start);
        // Reopening passes the previous choice as "select_contract_id", which is how the picker
        // knows which row to mark.
        assertEquals("303", again.getIntent().getStringExtra("select_contract_id"));
        shown(again, "一期精装修合同");
        // Layout is forced so `findViewByPosition` returns the first two rows rather than null.
        layout(again);
        RecyclerView rows = again.findViewById(R.id.refresh_list_rv);
        TextView first = rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.tvName);
        TextView chosen = rows.getLayoutManager().findViewByPosition(1).findViewById(R.id.tvName);
        // Only the row whose id matches the extra is drawn in blue; the others keep black text.
        assertEquals(again.getColor(R.color.black), first.getCurrentTextColor());
        assertEquals(again.getColor(R.color.blue), chosen.getCurrentTextColor());
    }
}
