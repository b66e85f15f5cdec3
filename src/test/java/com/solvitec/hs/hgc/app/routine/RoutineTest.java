/*
 * Robolectric tests drive the work-record screens as a signed-in user, checking both the text each
 * screen shows and the JSON body the app sends to paths under R_. Most tests enter through
 * module(), which opens grid 201103 and taps a module row, then act on tabs, spinners, search
 * boxes or forms. A count(path) is read before an action and passed to sent(path, before), so each
 * assertion reads the request that action caused and not an earlier one to the same path. Tests
 * share only the signed-in state set up by setUp.
 */
package com.solvitec.hs.hgc.app.routine;

import static com.solvitec.hs.hgc.AppTestSupport.follow;
import static com.solvitec.hs.hgc.AppTestSupport.text;
import static com.solvitec.hs.hgc.AppTestSupport.waitFor;
import static com.solvitec.hs.hgc.app.CvTestSupport.assertShows;
import static com.solvitec.hs.hgc.app.CvTestSupport.count;
import static com.solvitec.hs.hgc.app.CvTestSupport.hides;
import static com.solvitec.hs.hgc.app.RwTestSupport.click;
import static com.solvitec.hs.hgc.app.CvTestSupport.openFromGrid;
import static com.solvitec.hs.hgc.app.CvTestSupport.pickUsers;
import static com.solvitec.hs.hgc.app.CvTestSupport.search;
import static com.solvitec.hs.hgc.app.CvTestSupport.sent;
import static com.solvitec.hs.hgc.app.RwTestSupport.showing;
import static com.solvitec.hs.hgc.app.CvTestSupport.tapAndFollow;
import static com.solvitec.hs.hgc.app.CvTestSupport.toast;
import static com.solvitec.hs.hgc.app.CvTestSupport.waitForPermissions;
import static com.solvitec.hs.hgc.app.QsTestSupport.row;
import static com.solvitec.hs.hgc.app.RwTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.solvitec.hs.hgc.AppTestSupport;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.RwTestSupport;
import com.solvitec.hs.hgc.app.routine.Correspondence.CorrespondenceActivity;
import com.solvitec.hs.hgc.app.routine.addnotice.RoutineAddNoticeActivity;
import com.solvitec.hs.hgc.app.routine.common.audit.RoutineAuditActivity;
import com.solvitec.hs.hgc.app.routine.common.detail.RoutineDetailActivity;
import com.solvitec.hs.hgc.app.routine.daywork.DayActivity;
import com.solvitec.hs.hgc.app.routine.daywork.onsite.audit.OnSiteAuditActivity;
import com.solvitec.hs.hgc.app.routine.daywork.onsite.detail.OnSiteDetailActivity;
import com.solvitec.hs.hgc.app.routine.daywork.safe.detail.SafeLogDetailActivity;
import com.solvitec.hs.hgc.app.routine.list.RoutineActivity;
import com.solvitec.hs.hgc.app.routine.meeting.MeetingActivity;
import com.solvitec.hs.hgc.app.routine.noticeDetail.NoticeDetailActivity;
import com.solvitec.hs.hgc.app.routine.reviewe.RoutineRevieweActivity;
import com.solvitec.hs.hgc.app.routine.stand.RoutineStandActivity;
import com.solvitec.hs.hgc.app.routine.supervisionnotice.NoticeActivity;
import com.solvitec.hs.hgc.app.routine.supervisionreport.ReportActivity;
import com.solvitec.hs.hgc.app.selectuser.SelectUserActivity;
import com.solvitec.hs.hgc.app.selectuser.SelectUserEnum;
import com.solvitec.hs.hgc.wigget.spinner.CustomListSpinner;
import com.solvitec.hs.hgc.wigget.spinner.DateSpinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Work records (工作记录) — meetings, reports, letters, notices, daily logs and their audits. */
@RunWith(RobolectricTestRunner.class)
public class RoutineTest {

    /**
     * Prefix for most list, detail, approve and storage paths; the side-station add and the daily
     * approve paths sit under routineWork and are written out in full.
     */
    private static final String R_ = "zhjl/a/workRecord/";

    /**
     * Runs before each test, so each one opens the grid from the same signed-in state.
     */
    @Before
    public void setUp() throws Exception {
        // Sign-in comes first; the permission wait below runs in the signed-in session.
        RwTestSupport.signedIn();
        // Blocks until the permission with this id is in place, before any test opens a screen.
        waitForPermissions(20110302L);
    }

    /** Grid 201103 lists the record modules with counts; each row opens its module. */
    @Test
    public void browseWorkRecordModules() {
        // Opens the work-record entry of grid 201103 and returns the activity it starts.
        Activity modules = openFromGrid(201103, "工作记录");
        assertTrue(modules instanceof RoutineActivity);
        // Each label carries the row count in brackets, so these five texts check both the modules
        // and their totals.
        showing(modules, "会议纪要(3)", "监理报告(2)", "监理通知单(3)", "日常工作(7)", "往来文函(2)");
        // Each tap starts from the same module list, so the five taps open five activities in turn
        // from one screen.
        assertTrue(tapAndFollow(modules, "会议纪要") instanceof MeetingActivity);
        assertTrue(tapAndFollow(modules, "监理报告") instanceof ReportActivity);
        assertTrue(tapAndFollow(modules, "监理通知单") instanceof NoticeActivity);
        assertTrue(tapAndFollow(modules, "日常工作") instanceof DayActivity);
        assertTrue(tapAndFollow(modules, "往来文函") instanceof CorrespondenceActivity);
    }

    /** Meeting minutes, 例会 first; the search keeps its rows; the 专题 tab, the status filter and the search are sent. */
    @Test
    public void browseMeetingMinutes() {
        // Read before module() because the first list request goes out as soon as the meeting
        // screen opens.
        int before = count(R_ + "meeting/list");
        Activity meetings = module("会议纪要");
        JsonObject first = sent(R_ + "meeting/list", before);
        // On first load the first tab sends LH and the status filter its default "0".
        assertEquals("LH", first.get("tabCode").getAsString());
        assertEquals("0", first.get("checkStatusCode").getAsString());
        showing(meetings, "第21周监理例会纪要", "文件路径：meeting/m101.docx", "审核中", "第20周监理例会纪要", "审核通过");
        // The search narrows the rows on screen; "第20周" hides week 21 and keeps week 20.
        search(meetings.findViewById(R.id.search), "第20周");
        assertTrue(hides(meetings, "第21周监理例会纪要"));
        assertShows(meetings, "第20周监理例会纪要");
        // An empty search brings back the full list, so week 21 shows again.
        search(meetings.findViewById(R.id.search), "");
        showing(meetings, "第21周监理例会纪要");

        before = count(R_ + "meeting/list");
        ((TabLayout) meetings.findViewById(R.id.tablayout)).getTabAt(1).select();
        assertEquals("ZT", sent(R_ + "meeting/list", before).get("tabCode").getAsString());
        String topic = showing(meetings, "深基坑专项方案专题会议纪要");
        // The tab switch replaces the rows rather than adding to them, so the weekly minutes are
        // gone.
        assertFalse(topic.contains("第21周监理例会纪要"));

        before = count(R_ + "meeting/list");
        ((CustomListSpinner) meetings.findViewById(R.id.clsStatus)).setSelectedIndex(2);
        assertEquals(RoutineEnum.SHTG.getCode(), sent(R_ + "meeting/list", before).get("checkStatusCode").getAsString());
        showing(meetings, "暂无数据"); // the topic meeting is under review
        before = count(R_ + "meeting/list");
        // Searching on the topic tab sends the term as fileName and keeps tabCode ZT, so search
        // and tab combine in one request.
        search(meetings.findViewById(R.id.search), "专项");
        JsonObject query = sent(R_ + "meeting/list", before);
        assertEquals("专项", query.get("fileName").getAsString());
        assertEquals("ZT", query.get("tabCode").getAsString());
    }

    /** Supervision reports with the date filter sent as a range; it keeps the reports made within it. */
    @Test
    public void browseSupervisionReports() {
        Activity reports = module("监理报告");
        showing(reports, "2024年5月监理月报", "审核中", "2024年4月监理月报");
        int before = count(R_ + "report/list");
        // Picks the start date, then the end date, on the dsTime range spinner.
        RwTestSupport.pickDates(reports.findViewById(R.id.dsTime), "2024-05-01", "2024-05-31");
        JsonObject query = sent(R_ + "report/list", before);
        // The range goes out as createStartTime and createEndTime, one day string each.
        assertEquals("2024-05-01", query.get("createStartTime").getAsString());
        assertEquals("2024-05-31", query.get("createEndTime").getAsString());
        assertTrue(hides(reports, "2024年5月监理月报")); // made in May, the May report in June
        assertShows(reports, "2024年4月监理月报");
        // The project id travels with the date filter in the same request body.
        assertEquals(101, query.get("busProjectId").getAsInt());
    }

    /** Letters, 项目文函 (type 1) first, 政府文函 (type 2) on the second tab. */
    @Test
    public void browseCorrespondence() {
        // Taken before opening the module because the first tab loads when it opens.
        int before = count(R_ + "projectGovernment/list");
        Activity letters = module("往来文函");
        // First tab sends type 1; the second tab sends type 2 below.
        assertEquals(1, sent(R_ + "projectGovernment/list", before).get("type").getAsInt());
        showing(letters, "关于加快主体结构施工进度的函");
        before = count(R_ + "projectGovernment/list");
        ((TabLayout) letters.findViewById(R.id.tablayout)).getTabAt(1).select();
        assertEquals(2, sent(R_ + "projectGovernment/list", before).get("type").getAsInt());
        // The government letter shows and the project letter is gone, so the second tab's rows
        // replace the first tab's.
        assertFalse(showing(letters, "关于开展安全生产大检查的通知").contains("关于加快主体结构施工进度的函"));
    }

    /** A meeting row opens its document (served by the stand-in) in the office viewer with the audit button. */
    @Test
    public void readRoutineDocument() throws Exception {
        Activity meetings = module("会议纪要");
        int before = count(R_ + "meeting/todoDetail");
        RoutineDetailActivity detail = (RoutineDetailActivity) tapAndFollow(meetings, "第21周监理例会纪要");
        assertEquals("101", sent(R_ + "meeting/todoDetail", before).get("spSuperviseProjectId").getAsString());
        String url = RwTestSupport.loadedUrl((WebView) detail.findViewById(R.id.webView));
        // The viewer page gets the file as src and mode=view, with token last; startsWith checks
        // the whole shape up to "token=" and leaves the token value free.
        assertTrue(url, url.startsWith(AppTestSupport.pointAtServer() + "resources/officeCx/index.html?src=" + AppTestSupport.pointAtServer() + "files/attach/record.docx&mode=view&token="));
        // Checks that the viewer fetches this file path from the test server.
        RwTestSupport.assertViewerGets(url, "files/attach/record.docx");
        // The audit button is visible for this meeting, which is still under review.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tvAudit).getVisibility());
        assertTrue(text(detail.getWindow().getDecorView()).contains("第21周监理例会纪要"));
    }

    /** A report is passed with a remark and a photo; the detail reloads without the button. */
    @Test
    public void auditRoutineDocument() {
        Activity reports = module("监理报告");
        RoutineDetailActivity detail = (RoutineDetailActivity) tapAndFollow(reports, "2024年5月监理月报");
        // waitFor because the button only turns visible once the detail has loaded.
        assertTrue(waitFor(() -> detail.findViewById(R.id.tvAudit).getVisibility() == View.VISIBLE));
        click(detail.findViewById(R.id.tvAudit));
        // follow returns the activity the detail started, here the audit form.
        RoutineAuditActivity audit = (RoutineAuditActivity) follow(detail);
        type(audit, R.id.et_remark, "月报内容完整");
        // Attaches one photo named report201 at slot 0 before passing.
        RwTestSupport.photoTaken(audit, "report201", 0);
        int before = count(R_ + "report/approve");
        click(audit.findViewById(R.id.tv_pass));
        // Approve body carries the record id, the SHTG code, the remark and the uploaded photo
        // URLs.
        JsonObject sent = sent(R_ + "report/approve", before);
        assertEquals("201", sent.get("spSuperviseProjectId").getAsString());
        assertEquals(RoutineEnum.SHTG.getCode(), sent.get("checkStatusCode").getAsString());
        assertEquals("月报内容完整", sent.get("checkRemark").getAsString());
        String attachment = sent.getAsJsonArray("attachments").get(0).getAsString();
        // The photo is uploaded before the approve call, so its URL points under uploads/ on the
        // test server.
        assertTrue(attachment, attachment.startsWith(AppTestSupport.pointAtServer() + "uploads/"));
        // Passing closes the audit form first; the detail then reloads and hides the button.
        assertTrue(waitFor(audit::isFinishing));
        assertTrue(waitFor(() -> detail.findViewById(R.id.tvAudit).getVisibility() == View.GONE));
    }

    /** Notices with all four status badges and the add button for the permitted user; the search keeps its rows. */
    @Test
    public void browseSupervisionNotices() {
        Activity notices = module("监理通知单");
        // The reason row is shown as "事  由：" with two spaces, and the texts must be present as
        // written.
        showing(notices, "JLTZ-2024-008", "事  由：外脚手架连墙件缺失", "草稿", "JLTZ-2024-007", "审核中", "JLTZ-2024-006", "审核通过");
        // The add button is visible on this screen for the signed-in user.
        assertEquals(View.VISIBLE, notices.findViewById(R.id.tvNoticeAdd).getVisibility());
        int before = count(R_ + "notice/list");
        search(notices.findViewById(R.id.search), "钢筋");
        // The notice search sends keywords, unlike the meeting search, which sends fileName.
        assertEquals("钢筋", sent(R_ + "notice/list", before).get("keywords").getAsString());
        assertTrue(hides(notices, "JLTZ-2024-008"));
        assertShows(notices, "JLTZ-2024-007");
    }

    /** A new notice is filled in, given a reviewer and a photo, submitted and listed; its detail shows the photo's card (size, time, uploader) and the photo. */
    @Test
    public void addSupervisionNotice() {
        Activity notices = module("监理通知单");
        showing(notices, "JLTZ-2024-008");
        click(notices.findViewById(R.id.tvNoticeAdd));
        // The add button opens an empty notice form.
        RoutineAddNoticeActivity add = (RoutineAddNoticeActivity) follow(notices);
        ((EditText) add.findViewById(R.id.etAddNoticeNo)).setText("JLTZ-2024-009");
        ((EditText) add.findViewById(R.id.etAddNoticeBm)).setText("第二项目经理部");
        // type fills the reason field, and the next line fills the content field.
        type(add, R.id.etvQuestion, "临边防护缺失");
        type(add, R.id.etvContent, "5号楼8层临边防护缺失，立即整改。");
        // Tapping the reviewer field opens the user picker.
        click(add.findViewById(R.id.tvAddNoticePeople));
        assertTrue(follow(add) instanceof SelectUserActivity);
        // Picks user 1002 for the ADD_REPORT use; the form then shows "用户1002" in the reviewer
        // field.
        pickUsers(SelectUserEnum.ADD_REPORT, 1002);
        assertEquals("用户1002", ((android.widget.TextView) add.findViewById(R.id.tvAddNoticePeople)).getText().toString());
        // One photo is attached, so the body below holds one attachment.
        RwTestSupport.photoTaken(add, "notice9", 0);
        int before = count(R_ + "notice/add");
        click(add.findViewById(R.id.tvAddNoticeApply));
        // The body maps the form fields by name: etAddNoticeNo to noticeNo, etvQuestion to
        // noticeReason, etvContent to noticeContent and etAddNoticeBm to noteDepartment.
        JsonObject sent = sent(R_ + "notice/add", before);
        assertEquals("JLTZ-2024-009", sent.get("noticeNo").getAsString());
        assertEquals("临边防护缺失", sent.get("noticeReason").getAsString());
        assertEquals("5号楼8层临边防护缺失，立即整改。", sent.get("noticeContent").getAsString());
        assertEquals("第二项目经理部", sent.get("noteDepartment").getAsString());
        // The reviewer goes out as a list of ids, with 1002 first.
        assertEquals(1002, sent.getAsJsonArray("approveIds").get(0).getAsInt());
        assertEquals(1, sent.getAsJsonArray("attachments").size());
        assertTrue(waitFor(add::isFinishing));
        // After the form closes, the list shows the new notice and its reason.
        showing(notices, "JLTZ-2024-009", "事  由：临边防护缺失");
        Activity detail = tapAndFollow(notices, "JLTZ-2024-009");
        String card = showing(detail, "5号楼8层临边防护缺失，立即整改。", "相关附件", "notice9.jpg");
        // The card text must hold the file name, a size in K with no leading zero, a
        // minute-precision time and "来自" plus the uploader with a department and title in
        // brackets, for example "notice9.jpg 120K 2024-05-20 09:30来自…".
        assertTrue(card, card.matches("(?s).*notice9\\.jpg\\W+[1-9]\\d*K\\W+\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d来自张三\\(工程部 工程师\\).*"));
        String photo = sent.getAsJsonArray("attachments").get(0).getAsString();
        // Cutting the server base URL from the sent photo URL leaves the path the image view must
        // load, such as uploads/… for this photo.
        RwTestSupport.assertImageShows(tapAndFollow(detail, "notice9.jpg"), photo.substring(stubserver.StubServer.url().length()));
    }

    /** A passed notice shows its card and review history, without the review button (to-do route). */
    @Test
    public void viewSupervisionNotice() {
        // A bare FragmentActivity is enough as a host, because the jump helper only needs an
        // activity to start the detail from.
        Activity host = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        // Opens notice 403 by id, without going through the list.
        RoutineJumpUtils.jumpToNoticeDetailActivity(host, "403");
        NoticeDetailActivity detail = (NoticeDetailActivity) follow(host);
        showing(detail, "JLTZ-2024-006", "第一项目经理部", "模板支撑体系未验收", "1号楼模板支撑体系未经验收即浇筑。", "李工(总监理工程师)", "同意下发");
        // A passed notice has no review button.
        assertEquals(View.GONE, detail.findViewById(R.id.tvNoticeDetailCheck).getVisibility());
    }

    /** A notice's attachment card shows the file's size and who uploaded it, and when; a tap shows the photo from the stand-in. */
    @Test
    public void noticeFileCardShowsSizeAndUploader() {
        // Same host setup as above, opening notice 402 by id.
        Activity host = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        RoutineJumpUtils.jumpToNoticeDetailActivity(host, "402");
        Activity detail = follow(host);
        // Size and upload line are shown exactly as given, one card for the one photo.
        showing(detail, "现场照片.jpg", "120K", "2024-05-20 09:30来自张三(工程师)");
        // Tapping the file name opens an image view that loads this path.
        RwTestSupport.assertImageShows(tapAndFollow(detail, "现场照片.jpg"), "files/attach/photo.jpg");
    }

    /** A notice under review is passed with a photo; its history shows the remark and the photo, and the button goes. */
    @Test
    public void reviewSupervisionNotice() {
        Activity notices = module("监理通知单");
        // Notice 007 is under review, so its detail shows the submit-review state and the check
        // button.
        NoticeDetailActivity detail = (NoticeDetailActivity) tapAndFollow(notices, "JLTZ-2024-007");
        showing(detail, "钢筋保护层厚度不足", "提交审核");
        click(detail.findViewById(R.id.tvNoticeDetailCheck));
        // The check button opens the review form.
        RoutineRevieweActivity review = (RoutineRevieweActivity) follow(detail);
        type(review, R.id.et_remark, "整改到位，同意");
        RwTestSupport.photoTaken(review, "approve402", 0);
        int before = count(R_ + "notice/approve");
        click(review.findViewById(R.id.tv_pass));
        JsonObject sent = sent(R_ + "notice/approve", before);
        // Notice approve keys the record as spNoticeOrderId, unlike the report approve, which uses
        // spSuperviseProjectId.
        assertEquals("402", sent.get("spNoticeOrderId").getAsString());
        assertEquals(RoutineEnum.SHTG.getCode(), sent.get("checkStatusCode").getAsString());
        assertTrue(waitFor(review::isFinishing));
        // After the form closes, the detail reloads and its history lists the remark.
        showing(detail, "整改到位，同意");
        // Finds the photo list inside the history row that holds this remark, not in another row.
        androidx.recyclerview.widget.RecyclerView photos = (androidx.recyclerview.widget.RecyclerView) RwTestSupport.inRow(detail, "整改到位，同意", R.id.rv_accept);
        // One photo was attached, so the list should reach one child once its images bind.
        assertTrue(waitFor(() -> photos.getChildCount() == 1));
        click(photos.getChildAt(0));
        String photo = sent.getAsJsonArray("attachments").get(0).getAsString();
        // The tapped photo opens an image view loading the path cut from the sent URL.
        RwTestSupport.assertImageShows(follow(detail), photo.substring(stubserver.StubServer.url().length()));
        // After the pass the review button is hidden.
        assertTrue(waitFor(() -> detail.findViewById(R.id.tvNoticeDetailCheck).getVisibility() == View.GONE));
    }

    /** Daily work tabs 监理日志 / 旁站记录 / 安全日志, each asked by its tab code. */
    @Test
    public void browseDailyWork() {
        // Read before opening because the first tab loads on open.
        int before = count(R_ + "day/list");
        DayActivity day = (DayActivity) module("日常工作");
        // Tab codes by index: 0 JLRZ, 1 PZJL, 2 AQRZ.
        assertEquals("JLRZ", sent(R_ + "day/list", before).get("tabCode").getAsString());
        showing(day, "提交人：张三", "2024-05-21 09:30:00", "审核中");
        // The add button is hidden on the first tab and shown on the second tab, checked below.
        assertEquals(View.GONE, day.findViewById(R.id.tvNoticeAdd).getVisibility());
        before = count(R_ + "day/list");
        ((TabLayout) day.findViewById(R.id.tablayout)).getTabAt(1).select();
        assertEquals("PZJL", sent(R_ + "day/list", before).get("tabCode").getAsString());
        showing(day, "PZ-2024-011", "草稿", "PZ-2024-010", "施工单位：张三");
        assertEquals(View.VISIBLE, day.findViewById(R.id.tvNoticeAdd).getVisibility());
        before = count(R_ + "day/list");
        ((TabLayout) day.findViewById(R.id.tablayout)).getTabAt(2).select();
        assertEquals("AQRZ", sent(R_ + "day/list", before).get("tabCode").getAsString());
        showing(day, "AQ-2024-021", "创建时间：2024-05-21 09:30:00");
        ((TabLayout) day.findViewById(R.id.tablayout)).getTabAt(0).select();
        before = count(R_ + "day/detail");
        RoutineDetailActivity log = (RoutineDetailActivity) tapAndFollow(day, "2024-05-21 09:30:00");
        // A log detail is asked for by spWorkRecordId, sent as the string "501".
        assertEquals("501", sent(R_ + "day/detail", before).get("spWorkRecordId").getAsString());
        // The log opens in the same document viewer as the meetings, with src pointing at the
        // file.
        assertTrue(RwTestSupport.loadedUrl((WebView) log.findViewById(R.id.webView)).contains("src=" + AppTestSupport.pointAtServer() + "files/attach/record.docx"));
    }

    /** A side-station record is filled in, timed, given a reviewer and submitted; it is listed under 旁站记录 only. */
    @Test
    public void addSideStationRecord() {
        DayActivity day = (DayActivity) module("日常工作");
        ((TabLayout) day.findViewById(R.id.tablayout)).getTabAt(1).select();
        showing(day, "PZ-2024-011");
        click(day.findViewById(R.id.tvNoticeAdd));
        // The add button here opens the side-station form.
        RoutineStandActivity stand = (RoutineStandActivity) follow(day);
        ((EditText) stand.findViewById(R.id.etAddNoticeNo)).setText("PZ-2024-012");
        type(stand, R.id.etvStand, "4号楼屋面防水");
        type(stand, R.id.etvContent, "卷材热熔施工，搭接宽度满足要求");
        type(stand, R.id.etvQuestion, "无");
        // Both times are picked through the time picker, with the start time first.
        RwTestSupport.pickTime(stand, R.id.tvStartTime);
        RwTestSupport.pickTime(stand, R.id.tvEndTime);
        // Picks reviewer 1002 for the ADD_STAND use.
        pickUsers(SelectUserEnum.ADD_STAND, 1002);
        // The add path sits under routineWork/record, outside R_.
        int before = count("zhjl/a/routineWork/record/add");
        click(stand.findViewById(R.id.tvAddNoticeApply));
        JsonObject sent = sent("zhjl/a/routineWork/record/add", before);
        assertEquals("PZ-2024-012", sent.get("workNo").getAsString());
        assertEquals("4号楼屋面防水", sent.get("partProcedure").getAsString());
        // beginTime is sent to the minute, e.g. "2024-05-21 08:00", so the pattern has no seconds.
        assertTrue(sent.get("beginTime").getAsString().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        assertEquals(1002, sent.getAsJsonArray("approveIds").get(0).getAsInt());
        assertTrue(waitFor(stand::isFinishing));
        // A success toast is shown once the form closes.
        assertEquals("提交成功", toast());
        // The new record is listed and opens its detail.
        OnSiteDetailActivity added = (OnSiteDetailActivity) tapAndFollow(day, "PZ-2024-012");
        showing(added, "旁站记录详情", "4号楼屋面防水", "卷材热熔施工，搭接宽度满足要求");
        ((TabLayout) day.findViewById(R.id.tablayout)).getTabAt(0).select();
        // Back on tab 0 the two log rows show, and the new record is not among them.
        String log = showing(day, "2024-05-21 09:30:00", "2024-05-20 09:30:00");
        // Splitting with limit -1 keeps trailing pieces, so the piece count minus one is the
        // number of "提交人：" labels: 2 rows give 3 pieces.
        assertEquals(log, 2, log.split("提交人：", -1).length - 1); // the new record is no 监理日志 row
    }

    /** A passed side-station record shows its card and history. */
    @Test
    public void viewSideStationRecord() {
        DayActivity day = (DayActivity) module("日常工作");
        ((TabLayout) day.findViewById(R.id.tablayout)).getTabAt(1).select();
        // PZ-2024-009 is a passed record, so its detail shows no check button.
        OnSiteDetailActivity detail = (OnSiteDetailActivity) tapAndFollow(day, "PZ-2024-009");
        showing(detail, "旁站记录详情", "2号楼5层梁板混凝土浇筑", "2024-05-21 08:00", "局部漏振，已要求补振", "旁站记录完整");
        assertEquals(View.GONE, detail.findViewById(R.id.tvNoticeDetailCheck).getVisibility());
    }

    /** A side-station record under review is returned; the history shows the remark. */
    @Test
    public void reviewSideStationRecord() {
        DayActivity day = (DayActivity) module("日常工作");
        ((TabLayout) day.findViewById(R.id.tablayout)).getTabAt(1).select();
        // PZ-2024-010 is under review and shows the check button.
        OnSiteDetailActivity detail = (OnSiteDetailActivity) tapAndFollow(day, "PZ-2024-010");
        showing(detail, "提交审核");
        click(detail.findViewById(R.id.tvNoticeDetailCheck));
        OnSiteAuditActivity audit = (OnSiteAuditActivity) follow(detail);
        type(audit, R.id.et_remark, "缺少试块留置记录");
        int before = count("zhjl/a/routineWork/day/approve");
        // tv_back returns the record rather than passing it, sending the SHTH code.
        click(audit.findViewById(R.id.tv_back));
        // Daily approve path sits under routineWork/day, outside R_.
        JsonObject sent = sent("zhjl/a/routineWork/day/approve", before);
        // The record is sent by spWorkRecordId "512".
        assertEquals("512", sent.get("spWorkRecordId").getAsString());
        assertEquals(RoutineEnum.SHTH.getCode(), sent.get("checkStatusCode").getAsString());
        assertTrue(waitFor(audit::isFinishing));
        // The returned record's history shows the remark once the form has closed.
        showing(detail, "缺少试块留置记录");
        assertTrue(waitFor(() -> detail.findViewById(R.id.tvNoticeDetailCheck).getVisibility() == View.GONE));
    }

    /** A safety log shows its card and history; its checker audits it (type 114). */
    @Test
    public void safetyLogAndItsAudit() {
        DayActivity day = (DayActivity) module("日常工作");
        ((TabLayout) day.findViewById(R.id.tablayout)).getTabAt(2).select();
        SafeLogDetailActivity detail = (SafeLogDetailActivity) tapAndFollow(day, "AQ-2024-021");
        showing(detail, "安全日志详情", "主体结构施工", "临边防护到位，安全通道畅通", "加强高处作业检查", "提交审核");
        // The operate button shows once the detail has loaded for this checker.
        assertTrue(waitFor(() -> detail.findViewById(R.id.tv_operate).getVisibility() == View.VISIBLE));
        click(detail.findViewById(R.id.tv_operate));
        RoutineAuditActivity audit = (RoutineAuditActivity) follow(detail);
        type(audit, R.id.et_remark, "安全日志记录规范");
        int before = count("zhjl/a/routineWork/day/approve");
        click(audit.findViewById(R.id.tv_pass));
        // The safety log is passed through the same daily approve path as the side-station record.
        JsonObject sent = sent("zhjl/a/routineWork/day/approve", before);
        assertEquals("521", sent.get("spWorkRecordId").getAsString());
        // Only spWorkRecordId keys this approve; the body has no spSuperviseProjectId, unlike the
        // report approve above.
        assertFalse(sent.has("spSuperviseProjectId"));
        assertTrue(waitFor(audit::isFinishing));
        showing(detail, "安全日志记录规范");
        // The operate button goes once the log has been passed.
        assertTrue(waitFor(() -> detail.findViewById(R.id.tv_operate).getVisibility() == View.GONE));
    }

    /** Status filters: notices and 旁站记录 send "" for 全部, the others RoutineEnum.ALL "0"; codes as RoutineEnum keep their rows. */
    @Test
    public void statusFiltersSendRoutineEnumCodes() {
        Activity notices = module("监理通知单");
        CustomListSpinner status = notices.findViewById(R.id.clsStatus);
        int before = count(R_ + "notice/list");
        status.setSelectedIndex(0);
        // Index 0 is 全部 and sends an empty string for notices.
        assertEquals("", sent(R_ + "notice/list", before).get("noticeStatusCode").getAsString());
        before = count(R_ + "notice/list");
        // Index 4 sends this code; no notice comes back for it.
        status.setSelectedIndex(4);
        assertEquals("1186505", sent(R_ + "notice/list", before).get("noticeStatusCode").getAsString());
        showing(notices, "暂无数据"); // no notice was returned

        DayActivity day = (DayActivity) module("日常工作");
        // One spinner view serves all tabs, so it is read once and reused after the tab switch.
        CustomListSpinner dayStatus = day.findViewById(R.id.clsStatus);
        before = count(R_ + "day/list");
        dayStatus.setSelectedIndex(0);
        // On the first daily tab index 0 sends "0", as the meeting list does.
        assertEquals("0", sent(R_ + "day/list", before).get("workStatusCode").getAsString());
        ((TabLayout) day.findViewById(R.id.tablayout)).getTabAt(1).select();
        before = count(R_ + "day/list");
        dayStatus.setSelectedIndex(0);
        // On the side-station tab the same index 0 sends an empty string instead.
        assertEquals("", sent(R_ + "day/list", before).get("workStatusCode").getAsString());
        before = count(R_ + "day/list");
        dayStatus.setSelectedIndex(1);
        // Index 1 sends the CG code and keeps only the draft row, hiding 010 and showing 011.
        assertEquals(RoutineEnum.CG.getCode(), sent(R_ + "day/list", before).get("workStatusCode").getAsString());
        assertTrue(hides(day, "PZ-2024-010"));
        assertShows(day, "PZ-2024-011");
    }

    /** Loading more asks for the next page and keeps the rows; a filter change starts at page 1 again. */
    @Test
    public void pagingOfTheMeetingList() {
        Activity meetings = module("会议纪要");
        showing(meetings, "第21周监理例会纪要");
        int before = count(R_ + "meeting/list");
        // Scrolling to the end asks for more rows with pageNum 2.
        RwTestSupport.loadMore(meetings.findViewById(R.id.rlvContent));
        assertEquals(2, sent(R_ + "meeting/list", before).getAsJsonObject("page").get("pageNum").getAsInt());
        // The page-2 rows are appended, so week 20 shows alongside the earlier rows.
        assertTrue(waitFor(() -> ((com.cg.baseproject.view.refreshview.RefreshListView) meetings.findViewById(R.id.rlvContent)) != null
                && text(meetings.getWindow().getDecorView()).contains("第20周监理例会纪要")));
        before = count(R_ + "meeting/list");
        ((CustomListSpinner) meetings.findViewById(R.id.clsStatus)).setSelectedIndex(1);
        assertEquals(1, sent(R_ + "meeting/list", before).getAsJsonObject("page").get("pageNum").getAsInt());
        before = count(R_ + "meeting/list");
        // The start date after the end date is refused with a toast before any request.
        RwTestSupport.pickDates(meetings.findViewById(R.id.dsTime), "2024-05-31", "2024-05-01");
        assertEquals("开始时间不能晚于结束时间", toast());
        // An unchanged count proves no list request went out for the reversed range.
        assertEquals(before, count(R_ + "meeting/list"));
    }

    /** Submitting a notice checks the fields in order with their own messages; a draft is saved unchecked. */
    @Test
    public void noticeFormValidationAndDraft() {
        Activity notices = module("监理通知单");
        showing(notices, "JLTZ-2024-008");
        click(notices.findViewById(R.id.tvNoticeAdd));
        RoutineAddNoticeActivity add = (RoutineAddNoticeActivity) follow(notices);
        View submit = add.findViewById(R.id.tvAddNoticeApply);
        // An empty form fails first on the notice number.
        click(submit);
        assertEquals("通知单编号不能为空", toast());
        ((EditText) add.findViewById(R.id.etAddNoticeNo)).setText("JLTZ-2024-010");
        click(submit);
        assertEquals("施工项目经理部不能为空", toast());
        ((EditText) add.findViewById(R.id.etAddNoticeBm)).setText("第一项目经理部");
        type(add, R.id.etvQuestion, "材料堆放超高");
        click(submit);
        // With number, department and reason filled, the content check comes before the reason
        // check, so the order is number, department, content, reason, reviewer.
        assertEquals("内容不能为空", toast());
        // The reason is cleared so the next submit reaches the reason check.
        type(add, R.id.etvQuestion, "");
        type(add, R.id.etvContent, "钢管堆放超过1.5米");
        click(submit);
        assertEquals("事由不能为空", toast());
        type(add, R.id.etvQuestion, "材料堆放超高");
        click(submit);
        // All text fields pass; only the missing reviewer stops the submit.
        assertEquals("审核人不能为空", toast());

        // A draft row reopens the form filled in from the server, and saving it goes to storage.
        NoticeActivity list = (NoticeActivity) module("监理通知单");
        // A draft row opens the add form, not a detail screen.
        RoutineAddNoticeActivity draft = (RoutineAddNoticeActivity) tapAndFollow(list, "JLTZ-2024-008");
        // waitFor because the fields are filled from the server after the form opens.
        assertTrue(waitFor(() -> "JLTZ-2024-008".contentEquals(((EditText) draft.findViewById(R.id.etAddNoticeNo)).getText())));
        // The stored reviewer is shown by name in the reviewer field.
        showing(draft, "李工(总监理工程师)");
        int before = count(R_ + "notice/storage");
        // Saving a draft skips the field checks and posts to notice/storage.
        click(draft.findViewById(R.id.tvAddNoticeStorage));
        JsonObject sent = sent(R_ + "notice/storage", before);
        // The draft keeps its id 401, its reviewer 1002 and its reason from the server.
        assertEquals("401", sent.get("spNoticeOrderId").getAsString());
        assertEquals(1002, sent.getAsJsonArray("approveIds").get(0).getAsInt());
        assertEquals("外脚手架连墙件缺失", sent.get("noticeReason").getAsString());

        // The draft, changed and submitted, stays one row that shows the change and the new state.
        assertTrue(waitFor(draft::isFinishing));
        // The draft row opens the form again for editing.
        RoutineAddNoticeActivity edit = (RoutineAddNoticeActivity) tapAndFollow(list, "JLTZ-2024-008");
        assertTrue(waitFor(() -> "JLTZ-2024-008".contentEquals(((EditText) edit.findViewById(R.id.etAddNoticeNo)).getText())));
        type(edit, R.id.etvQuestion, "连墙件已补设");
        click(edit.findViewById(R.id.tvAddNoticeApply));
        assertTrue(waitFor(edit::isFinishing));
        // The changed reason shows, and the number appears once, so the edit replaced the row
        // rather than adding one.
        assertEquals(1, showing(list, "事  由：连墙件已补设").split("JLTZ-2024-008", -1).length - 1);
        // After submit the row shows the under-review state.
        assertTrue(text(row(list, "JLTZ-2024-008")).contains("审核中"));
    }

    /** Submitting a side-station record checks each field in order; a draft row reopens the form. */
    @Test
    public void sideStationFormValidation() {
        DayActivity day = (DayActivity) module("日常工作");
        ((TabLayout) day.findViewById(R.id.tablayout)).getTabAt(1).select();
        // A draft side-station row opens the filled form, not the detail.
        RoutineStandActivity stand = (RoutineStandActivity) tapAndFollow(day, "PZ-2024-011");
        assertTrue(waitFor(() -> "PZ-2024-011".contentEquals(((EditText) stand.findViewById(R.id.etAddNoticeNo)).getText())));
        View submit = stand.findViewById(R.id.tvAddNoticeApply);
        click(submit);
        // The side-station form checks the question field first.
        assertEquals("旁站的问题及处理情况不能为空", toast());
        type(stand, R.id.etvQuestion, "无");
        ((EditText) stand.findViewById(R.id.etAddNoticeNo)).setText("");
        click(submit);
        assertEquals("通知单编号不能为空", toast());
        ((EditText) stand.findViewById(R.id.etAddNoticeNo)).setText("PZ-2024-011");
        // Clearing the part field leads to its own message.
        type(stand, R.id.etvStand, "");
        click(submit);
        assertEquals("旁站的关键部位、关键工序不能为空", toast());
        // A failed check leaves the form open.
        assertFalse(stand.isFinishing());

        // Submitted, the draft stays one row, now under review, and its detail shows the change.
        type(stand, R.id.etvStand, "3号楼基础底板防水（复核）");
        click(submit);
        assertTrue(waitFor(stand::isFinishing));
        // waitFor because the list refreshes after the form closes.
        assertTrue(waitFor(() -> text(row(day, "PZ-2024-011")).contains("审核中")));
        // showing with no texts returns the whole screen text, and the number appears there once.
        assertEquals(1, showing(day).split("PZ-2024-011", -1).length - 1);
        // The detail of the submitted record shows the changed part.
        showing(tapAndFollow(day, "PZ-2024-011"), "3号楼基础底板防水（复核）");
    }

    /**
     * Each call opens the grid afresh and taps the named module from a new list.
     */
    private static Activity module(String name) {
        Activity modules = openFromGrid(201103, "工作记录");
        // Waits for the row to show before tapping it.
        showing(modules, name);
        return tapAndFollow(modules, name);
    }
}
