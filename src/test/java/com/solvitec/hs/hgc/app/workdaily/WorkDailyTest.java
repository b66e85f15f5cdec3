/*
 * Checks the construction daily report list, its document view and its audit screen against the
 * requests they send. Filter steps read the request count for LIST, change the status spinner, the
 * date range or the search, and then assert the dayReportStatus, date and name fields sent, along
 * with which rows appear or vanish. A report opens as an office-viewer page in a WebView, and its
 * operate bar with pass and return shows only when the report can be reviewed; opening by id 82
 * through WorkDailyJumpUtils gives one that cannot. Pass and return post to the same review path
 * and differ only in reviewStatus.
 */
package com.solvitec.hs.hgc.app.workdaily;

import static com.solvitec.hs.hgc.AppTestSupport.follow;
import static com.solvitec.hs.hgc.AppTestSupport.waitFor;
import static com.solvitec.hs.hgc.app.CvTestSupport.assertShows;
import static com.solvitec.hs.hgc.app.CvTestSupport.count;
import static com.solvitec.hs.hgc.app.CvTestSupport.hides;
import static com.solvitec.hs.hgc.app.CvTestSupport.openFromGrid;
import static com.solvitec.hs.hgc.app.CvTestSupport.search;
import static com.solvitec.hs.hgc.app.CvTestSupport.sent;
import static com.solvitec.hs.hgc.app.CvTestSupport.tapAndFollow;
import static com.solvitec.hs.hgc.app.RwTestSupport.click;
import static com.solvitec.hs.hgc.app.RwTestSupport.showing;
import static com.solvitec.hs.hgc.app.RwTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.solvitec.hs.hgc.AppTestSupport;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.RwTestSupport;
import com.solvitec.hs.hgc.app.workdaily.audit.WorkDailyAuditActivity;
import com.solvitec.hs.hgc.app.workdaily.detail.WorkDailyDetailActivity;
import com.solvitec.hs.hgc.app.workdaily.list.WorkDailyListActivity;
import com.solvitec.hs.hgc.wigget.spinner.CustomListSpinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Construction daily reports (施工日报) list, document and audit. */
@RunWith(RobolectricTestRunner.class)
public class WorkDailyTest {

    private static final String LIST = "pzhgc-a/construction/select/constructionList";

    @Before
    public void setUp() throws Exception {
        RwTestSupport.signedIn();
    }

    /** Grids 200107 and 200302 list the reports; reviewed ones show their reviewer; the status and date filters keep their rows. */
    @Test
    public void browseDailyReports() {
        int before = count(LIST);
        Activity list = openFromGrid(200107, "施工日志");
        assertTrue(list instanceof WorkDailyListActivity);
        JsonObject first = sent(LIST, before);
        // The first query sends an empty status, the no-filter option (index 0 of the status
        // spinner), and project id 101.
        assertEquals("", first.get("dayReportStatus").getAsString());
        assertEquals(101, first.get("busProjectId").getAsInt());
        String shown = showing(list, "2024-05-21施工日报", "王队长(第一施工队/队长)", "待审核", "2024-05-20施工日报", "已通过",
                "李工(工程部/现场工程师)", "已退回");
        // Splitting with limit -1 keeps trailing empty pieces, so the piece count minus one is
        // exactly how often the reviewer label occurs. The passed and the returned report give 2.
        assertEquals(2, shown.split("李工\\(工程部/现场工程师\\)", -1).length - 1);

        before = count(LIST);
        ((CustomListSpinner) list.findViewById(R.id.spinner_1)).setSelectedIndex(1);
        // Index 1 of the status spinner maps to WorkDailyEnum.AUDITING, which narrows the rows to
        // reports awaiting review.
        assertEquals(WorkDailyEnum.AUDITING.getCode(), sent(LIST, before).get("dayReportStatus").getAsString());
        assertTrue(hides(list, "2024-05-20施工日报"));
        assertShows(list, "2024-05-22施工日报");
        before = count(LIST);
        // The date filter keeps the status filter: the dated query still carries the AUDITING code
        // next to constructionDateStart.
        RwTestSupport.pickDates(list.findViewById(R.id.spinner_2), "2024-05-19", "2024-05-21");
        JsonObject dated = sent(LIST, before);
        assertEquals("2024-05-19", dated.get("constructionDateStart").getAsString());
        assertEquals(WorkDailyEnum.AUDITING.getCode(), dated.get("dayReportStatus").getAsString());
        assertTrue(hides(list, "2024-05-22施工日报"));
        assertShows(list, "2024-05-21施工日报");
        before = count(LIST);
        // Search text is sent as dayReportName.
        search(list.findViewById(R.id.search), "05-21");
        assertEquals("05-21", sent(LIST, before).get("dayReportName").getAsString());

        // Grid 200302 opens the same list activity.
        assertTrue(openFromGrid(200302, "外包队长") instanceof WorkDailyListActivity);
    }

    /** A report opens in the office viewer; only a reviewable one (to-do route) offers pass/return. */
    @Test
    public void readDailyReport() throws Exception {
        Activity list = openFromGrid(200107, "施工日志");
        WorkDailyDetailActivity detail = (WorkDailyDetailActivity) tapAndFollow(list, "2024-05-18施工日报");
        String url = RwTestSupport.loadedUrl((WebView) detail.findViewById(R.id.webview));
        // The viewer URL embeds the attachment's full URL as src, then mode=view and a token.
        assertTrue(url, url.startsWith(AppTestSupport.pointAtServer() + "resources/officeCx/index.html?src=" + AppTestSupport.pointAtServer() + "files/attach/attach.pdf&mode=view&token="));
        RwTestSupport.assertViewerGets(url, "files/attach/attach.pdf");
        // Opened from the list, this report gets its operate bar; waitFor is needed because the
        // bar shows only after the detail has loaded.
        assertTrue(waitFor(() -> detail.findViewById(R.id.ll_operate).getVisibility() == View.VISIBLE));

        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Opening by id 82 from a bare host gives a report already reviewed, so its operate bar
        // stays hidden.
        WorkDailyJumpUtils.jumpToWorkDailyDetailActivity(host, 82);
        WorkDailyDetailActivity passed = (WorkDailyDetailActivity) follow(host);
        assertTrue(RwTestSupport.loadedUrl((WebView) passed.findViewById(R.id.webview)).contains("src=" + AppTestSupport.pointAtServer() + "files/attach/attach.pdf"));
        assertEquals(View.GONE, passed.findViewById(R.id.ll_operate).getVisibility());
    }

    /** Pass with an explanation and a photo; the detail reloads without the buttons. */
    @Test
    public void auditDailyReport() {
        Activity list = openFromGrid(200107, "施工日志");
        WorkDailyDetailActivity detail = (WorkDailyDetailActivity) tapAndFollow(list, "2024-05-21施工日报");
        assertTrue(waitFor(() -> detail.findViewById(R.id.ll_operate).getVisibility() == View.VISIBLE));
        click(detail.findViewById(R.id.tv_pass));
        WorkDailyAuditActivity audit = (WorkDailyAuditActivity) follow(detail);
        type(audit, R.id.et_content, "日报内容与现场一致");
        // The photo taken here is sent as an uploaded URL in attachList.
        RwTestSupport.photoTaken(audit, "daily81", 0);
        int before = count("pzhgc-a/construction/add/review");
        click(audit.findViewById(R.id.tv_submit));
        JsonObject sent = sent("pzhgc-a/construction/add/review", before);
        // cmDayReportId is sent as an array whose first element is the tapped report's id, 81.
        assertEquals(81, sent.getAsJsonArray("cmDayReportId").get(0).getAsInt());
        // Reached through tv_pass, the review sends 1050612.
        assertEquals(1050612, sent.get("reviewStatus").getAsInt());
        assertEquals("日报内容与现场一致", sent.get("reviewExplain").getAsString());
        assertTrue(sent.getAsJsonArray("attachList").get(0).getAsString().startsWith(AppTestSupport.pointAtServer() + "uploads/"));
        assertTrue(waitFor(audit::isFinishing));
        assertTrue(waitFor(() -> detail.findViewById(R.id.ll_operate).getVisibility() == View.GONE));
    }

    /** 退回 sends 1050613; the status filter offers WorkDailyEnum in order with its codes. */
    @Test
    public void returnCodeAndStatusOptions() {
        Activity list = openFromGrid(200107, "施工日志");
        WorkDailyDetailActivity detail = (WorkDailyDetailActivity) tapAndFollow(list, "2024-05-22施工日报");
        assertTrue(waitFor(() -> detail.findViewById(R.id.ll_operate).getVisibility() == View.VISIBLE));
        click(detail.findViewById(R.id.tv_back));
        WorkDailyAuditActivity audit = (WorkDailyAuditActivity) follow(detail);
        int before = count("pzhgc-a/construction/add/review");
        click(audit.findViewById(R.id.tv_submit));
        JsonObject sent = sent("pzhgc-a/construction/add/review", before);
        assertEquals(84, sent.getAsJsonArray("cmDayReportId").get(0).getAsInt());
        assertEquals(1050613, sent.get("reviewStatus").getAsInt());
        // No photo was taken, so attachList may be either absent or empty; the assertion accepts
        // both.
        assertFalse(sent.has("attachList") && sent.getAsJsonArray("attachList").size() > 0);

        Activity again = openFromGrid(200107, "施工日志");
        CustomListSpinner status = again.findViewById(R.id.spinner_1);
        // Codes in spinner order; index 0 is the empty code for no filter.
        String[] codes = {"", "1050502", "1050501", "1050503", "1050504"};
        // The spinner starts at index 0, as the first query's empty status shows. Walking from the
        // last index down makes every step a change of selection and ends back on the unfiltered
        // list.
        for (int i = codes.length - 1; i >= 0; i--) {
            before = count(LIST);
            status.setSelectedIndex(i);
            assertEquals(codes[i], sent(LIST, before).get("dayReportStatus").getAsString());
        }
    }
}
