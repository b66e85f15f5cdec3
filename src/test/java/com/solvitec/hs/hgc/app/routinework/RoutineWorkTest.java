/*
 * Drives the routine work screens under Robolectric: each test opens grid 200805's 日常工作 entry,
 * reaches the list or a row's detail, acts on it, and checks both what is shown and the JSON body
 * of the request sent to the matching endpoint. A request is found by counting calls to its
 * endpoint before an action and then reading the call that comes after that count. Every test
 * starts signed in, with permission 20080502 loaded.
 */
package com.solvitec.hs.hgc.app.routinework;

import static com.solvitec.hs.hgc.AppTestSupport.follow;
import static com.solvitec.hs.hgc.AppTestSupport.waitFor;
import static com.solvitec.hs.hgc.app.CvTestSupport.assertShows;
import static com.solvitec.hs.hgc.app.CvTestSupport.count;
import static com.solvitec.hs.hgc.app.CvTestSupport.hides;
import static com.solvitec.hs.hgc.app.RwTestSupport.click;
import static com.solvitec.hs.hgc.app.CvTestSupport.openFromGrid;
import static com.solvitec.hs.hgc.app.CvTestSupport.search;
import static com.solvitec.hs.hgc.app.CvTestSupport.sent;
import static com.solvitec.hs.hgc.app.RwTestSupport.showing;
import static com.solvitec.hs.hgc.app.CvTestSupport.tap;
import static com.solvitec.hs.hgc.app.CvTestSupport.tapAndFollow;
import static com.solvitec.hs.hgc.app.CvTestSupport.waitForPermissions;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.solvitec.hs.hgc.AppTestSupport;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.RwTestSupport;
import com.solvitec.hs.hgc.app.routinework.audit.RoutineWorkAuditActivity;
import com.solvitec.hs.hgc.app.routinework.detail.RoutineWorkDetailActivity;
import com.solvitec.hs.hgc.app.routinework.list.RoutineWorkListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Routine work (日常工作) list, document, delete and audit. */
@RunWith(RobolectricTestRunner.class)
public class RoutineWorkTest {

    /**
     * The list endpoint, used both to count list requests and to read the one that a search or a
     * post-delete reload sends.
     */
    private static final String LIST = "pzhgc-a/routineWork/appList";

    /**
     * Runs before each test: sign in, then wait for permission 20080502 to load; the last test
     * removes this same permission to hide the creator's button.
     */
    @Before
    public void setUp() throws Exception {
        RwTestSupport.signedIn();
        waitForPermissions(20080502L);
    }

    /** Grid 200805 lists the routine work with status badges; the search keeps its rows. */
    @Test
    public void browseRoutineWork() {
        Activity list = openFromGrid(200805, "日常工作");
        assertTrue(list instanceof RoutineWorkListActivity);
        // showing waits for every given label and returns the screen's text, so the date range is
        // checked against that same text and reported in the failure message.
        String shown = showing(list, "李工(质量管理部/质量工程师)", "审核中", "审核退回");
        assertTrue(shown, shown.contains("2024-05-16 至 2024-05-22"));
        // Taking the count first lets sent read the request caused by the search below rather than
        // the one made when the list opened.
        int before = count(LIST);
        search(list.findViewById(R.id.search), "RW20240514");
        JsonObject query = sent(LIST, before);
        assertEquals("RW20240514", query.get("keyWord").getAsString());
        // RW20240514 matches 张三's row but not 李工's, so after the reply 李工's row must disappear
        // while 张三's stays.
        assertTrue(hides(list, "李工(质量管理部/质量工程师)"));
        assertShows(list, "张三(工程部/工程师)");
        // A new search starts again from page 1 and stays scoped to project 101.
        assertEquals(1, query.getAsJsonObject("page").get("pageNum").getAsInt());
        assertEquals(101, query.get("busProjectId").getAsInt());
    }

    /** A row opens its document in the office viewer; the creator's button reads 删除. */
    @Test
    public void readRoutineWorkDocument() throws Exception {
        // The 审核退回 row is the signed-in user's own, so its detail offers 删除 instead of 审核.
        RoutineWorkDetailActivity detail = openDetail("审核退回");
        showing(detail, "删除");
        String url = RwTestSupport.loadedUrl((WebView) detail.findViewById(R.id.webview));
        // The document opens in the office viewer page: src is the server's file URL, followed by
        // view mode and a token, and the URL must also end with the mobile type.
        assertTrue(url, url.startsWith(AppTestSupport.pointAtServer() + "resources/officeCx/index.html?src=" + AppTestSupport.pointAtServer() + "files/attach/record.docx&mode=view&token="));
        assertTrue(url, url.endsWith("&type=mobile"));
        RwTestSupport.assertViewerGets(url, "files/attach/record.docx");
    }

    /** The creator deletes after confirming; the detail closes and the list reloads. */
    @Test
    public void deleteRoutineWork() {
        Activity list = openFromGrid(200805, "日常工作");
        showing(list, "审核退回");
        RoutineWorkDetailActivity detail = (RoutineWorkDetailActivity) tapAndFollow(list, "审核退回");
        showing(detail, "删除");
        int lists = count(LIST);
        int before = count("pzhgc-a/routineWork/delete");
        tap(detail, "删除");
        // The delete request only goes out once the confirm dialog with this exact message is
        // accepted.
        RwTestSupport.confirm("您确定要删除该日常工作单据吗?");
        // 72 is the id behind the 审核退回 row tapped above.
        assertEquals(72, sent("pzhgc-a/routineWork/delete", before).get("routineWorkId").getAsInt());
        assertTrue(waitFor(detail::isFinishing));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Fails unless a new list request follows the delete; this is how the list reload is
        // checked.
        sent(LIST, lists);
    }

    /** Pass with an explanation; the detail closes and, opened again, offers no audit. */
    @Test
    public void auditRoutineWork() {
        // 李工's row is 审核中, so its detail shows 审核.
        RoutineWorkDetailActivity detail = openDetail("李工");
        showing(detail, "审核");
        RoutineWorkAuditActivity audit = (RoutineWorkAuditActivity) tapAndFollow(detail, "审核");
        RwTestSupport.type(audit, R.id.et_content, "资料齐全，同意");
        int before = count("pzhgc-a/routineWork/review");
        // tv_pass is the pass button; the reject test below presses tv_back on the same screen.
        click(audit.findViewById(R.id.tv_pass));
        JsonObject sent = sent("pzhgc-a/routineWork/review", before);
        assertEquals(71, sent.get("routineWorkId").getAsInt());
        assertEquals(1132504, sent.get("reviewStatus").getAsInt());
        assertEquals("资料齐全，同意", sent.get("reviewExplain").getAsString());
        // A pass closes both the audit screen and the detail under it; waitFor polls until both
        // are finishing.
        assertTrue(waitFor(() -> audit.isFinishing() && detail.isFinishing()));

        // Reopened after the pass, the same row must no longer show tvAudit, the view that carried
        // the 审核 label.
        RoutineWorkDetailActivity again = openDetail("李工");
        assertTrue(waitFor(() -> again.findViewById(R.id.tvAudit).getVisibility() == View.GONE));
    }

    /** Reject sends 1132503; without the delete permission the creator's button stays hidden. */
    @Test
    public void rejectCodeAndDeletePermission() {
        RoutineWorkDetailActivity detail = openDetail("王工");
        showing(detail, "审核");
        RoutineWorkAuditActivity audit = (RoutineWorkAuditActivity) tapAndFollow(detail, "审核");
        int before = count("pzhgc-a/routineWork/review");
        // Reject needs no typed explanation; only the id and the reject code are checked.
        click(audit.findViewById(R.id.tv_back));
        JsonObject sent = sent("pzhgc-a/routineWork/review", before);
        assertEquals(73, sent.get("routineWorkId").getAsInt());
        assertEquals(1132503, sent.get("reviewStatus").getAsInt());

        // With permission 20080502 removed, the creator's 审核退回 row must hide tvAudit, the view
        // that otherwise reads 删除.
        RwTestSupport.withoutPermission(20080502L);
        RoutineWorkDetailActivity own = openDetail("审核退回");
        assertTrue(waitFor(() -> own.findViewById(R.id.tvAudit).getVisibility() == View.GONE));
    }

    /**
     * Opens the list anew, waits for a row containing the given text, taps it and returns the
     * detail it started; the cast fails if the row opens any other screen.
     */
    private static RoutineWorkDetailActivity openDetail(String row) {
        Activity list = openFromGrid(200805, "日常工作");
        showing(list, row);
        tap(list, row);
        return (RoutineWorkDetailActivity) follow(list);
    }
}
