/*
 * Robolectric tests that drive the image progress screens through the shared support helpers:
 * opening the list from home grid entries, filtering it, opening a record, adding one and picking
 * a part. Before an action, each test reads how many calls an endpoint has had with count, then
 * passes that number to sent, so each check reads the request that action caused and not an
 * earlier one. Requests are checked as JSON objects for the project id, filters and form fields.
 * Screens are checked by the text they show.
 */
package com.solvitec.hs.hgc.app.figureprogress;

import static com.solvitec.hs.hgc.AppTestSupport.follow;
import static com.solvitec.hs.hgc.AppTestSupport.waitFor;
import static com.solvitec.hs.hgc.app.CvTestSupport.assertShows;
import static com.solvitec.hs.hgc.app.CvTestSupport.count;
import static com.solvitec.hs.hgc.app.CvTestSupport.hides;
import static com.solvitec.hs.hgc.app.CvTestSupport.openFromGrid;
import static com.solvitec.hs.hgc.app.CvTestSupport.search;
import static com.solvitec.hs.hgc.app.CvTestSupport.sent;
import static com.solvitec.hs.hgc.app.CvTestSupport.tap;
import static com.solvitec.hs.hgc.app.CvTestSupport.tapAndFollow;
import static com.solvitec.hs.hgc.app.CvTestSupport.toast;
import static com.solvitec.hs.hgc.app.RwTestSupport.click;
import static com.solvitec.hs.hgc.app.RwTestSupport.showing;
import static com.solvitec.hs.hgc.app.RwTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solvitec.hs.hgc.AppTestSupport;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.RwTestSupport;
import com.solvitec.hs.hgc.app.figureprogress.add.FigureProgressAddActivity;
import com.solvitec.hs.hgc.app.figureprogress.detail.FigureProgressDetailActivity;
import com.solvitec.hs.hgc.app.figureprogress.list.FigureProgressListActivity;
import com.solvitec.hs.hgc.app.figureprogress.selsectpart.FigureProgressSelectBuildingActivity;
import com.solvitec.hs.hgc.wigget.spinner.CustomListSpinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Image progress (形象进度) list, detail, add and part picker. */
@RunWith(RobolectricTestRunner.class)
public class FigureProgressTest {

    /**
     * Path prefix shared by every image progress endpoint; it is joined with the endpoint name so
     * count and sent match the full request path.
     */
    private static final String I = "pzhgc-a/imageProgress/";

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every screen below opens with a signed-in session.
        RwTestSupport.signedIn();
    }

    /** Grids 200106 and 200301 list the records; the part filter keeps its rows; creator and date filters are sent. */
    @Test
    public void browseImageProgress() {
        // Both counters are read before the list opens, so the checks below only see requests made
        // by opening it.
        int parts = count(I + "queryPartBuildingList");
        int lists = count(I + "queryAllImageProgress");
        FigureProgressListActivity list = (FigureProgressListActivity) openFromGrid(200106, "形象进度");
        // The part list request must carry the signed-in project id.
        assertEquals("101", sent(I + "queryPartBuildingList", parts).get("busProjectId").getAsString());
        showing(list, "张三(工程部)", "2024-05-21 16:30:00", "1号楼", "45%", "主体施工至12层", "2张", "2号楼", "30%", "1张");
        // The list loads on opening and again when the part filter, once loaded, selects 全部.
        assertTrue(waitFor(() -> count(I + "queryAllImageProgress") == lists + 2));
        // The baseline is taken again only after both automatic loads have happened, so the next
        // request read is the one the spinner selection causes.
        int before = count(I + "queryAllImageProgress");
        ((CustomListSpinner) list.findViewById(R.id.spinner_1)).setSelectedIndex(2);
        // The selection at index 2 is expected to send buildingType B2 together with the numeric
        // project id.
        JsonObject query = sent(I + "queryAllImageProgress", before);
        assertEquals("B2", query.get("buildingType").getAsString());
        assertEquals(101, query.get("busProjectId").getAsInt());
        // The 12-floor row has to disappear while the 8-floor row stays, so the filtered response
        // replaces the rows instead of adding to them.
        assertTrue(hides(list, "主体施工至12层"));
        assertShows(list, "主体施工至8层");
        before = count(I + "queryAllImageProgress");
        // The creator search is checked to still carry B2, so the part filter and the search are
        // sent together.
        search(list.findViewById(R.id.search), "张三");
        query = sent(I + "queryAllImageProgress", before);
        assertEquals("张三", query.get("createName").getAsString());
        assertEquals("B2", query.get("buildingType").getAsString());
        before = count(I + "queryAllImageProgress");
        // A start and an end date are picked; only the end date of the range is checked in the
        // request.
        RwTestSupport.pickDates(list.findViewById(R.id.spinner_2), "2024-05-01", "2024-05-21");
        assertEquals("2024-05-21", sent(I + "queryAllImageProgress", before).get("endTime").getAsString());

        // A second grid entry must open the same list screen.
        assertTrue(openFromGrid(200301, "工点管理") instanceof FigureProgressListActivity);
    }

    /** A row opens its record, shown from the list entry itself. */
    @Test
    public void viewImageProgress() {
        FigureProgressListActivity list = (FigureProgressListActivity) openFromGrid(200106, "形象进度");
        // tapAndFollow taps the row by its text and returns the activity that tap started.
        FigureProgressDetailActivity detail = (FigureProgressDetailActivity) tapAndFollow(list, "主体施工至8层");
        showing(detail, "形象进度详情", "部位：", "2号楼", "进度比例：", "30%", "进度说明：", "主体施工至8层", "创建人：", "张三(工程部)", "2024-05-20 16:30:00");
    }

    /** A record needs ratio, part and a photo; it is sent with the uploaded photo and listed. */
    @Test
    public void addImageProgress() {
        FigureProgressListActivity list = (FigureProgressListActivity) openFromGrid(200106, "形象进度");
        showing(list, "主体施工至12层");
        click(list.findViewById(R.id.tv_add));
        FigureProgressAddActivity add = (FigureProgressAddActivity) follow(list);
        // Validation runs in a fixed order: an empty form reports the ratio, a form with only a
        // ratio reports the part, and a form with ratio and part reports the photo.
        click(add.findViewById(R.id.tv_submit));
        assertEquals("进度不能为空~", toast());
        ((EditText) add.findViewById(R.id.et_progress)).setText("20%");
        click(add.findViewById(R.id.tv_submit));
        assertEquals("部位不能为空~", toast());
        click(add.findViewById(R.id.ll_part));
        // follow returns the part picker the tap started; picking the garage part is what makes
        // the request carry B3.
        tap(follow(add), "地下车库");
        click(add.findViewById(R.id.tv_submit));
        assertEquals("照片不能为空~", toast());
        type(add, R.id.et_remark, "车库顶板浇筑完成");
        // After the photo is taken, the attachment sent must start with the server's uploads path,
        // so the photo is uploaded before the record is submitted.
        RwTestSupport.photoTaken(add, "garage", 0);
        // Baseline taken after all failed submits and just before the one that passes validation.
        int before = count(I + "insert/submitProcessAudit");
        click(add.findViewById(R.id.tv_submit));
        JsonObject sent = sent(I + "insert/submitProcessAudit", before);
        assertEquals("20%", sent.get("ratio").getAsString());
        assertEquals("B3", sent.get("buildingType").getAsString());
        assertEquals("车库顶板浇筑完成", sent.get("remark").getAsString());
        assertEquals(101, sent.get("busProjectId").getAsInt());
        assertTrue(sent.getAsJsonArray("attachments").get(0).getAsString().startsWith(AppTestSupport.pointAtServer() + "uploads/"));
        // The form closes after a successful submit, and the list then shows the new remark, ratio
        // and part.
        assertTrue(waitFor(add::isFinishing));
        showing(list, "车库顶板浇筑完成", "20%", "地下车库");
    }

    /** The part picker lists the project's parts; a tap returns the part to the form. */
    @Test
    public void pickBuildingPart() {
        FigureProgressListActivity list = (FigureProgressListActivity) openFromGrid(200106, "形象进度");
        showing(list, "主体施工至12层");
        click(list.findViewById(R.id.tv_add));
        FigureProgressAddActivity add = (FigureProgressAddActivity) follow(list);
        click(add.findViewById(R.id.ll_part));
        // The baseline is read before follow, because the picker sends its part request as soon as
        // it opens.
        int before = count(I + "queryBuildingList");
        Activity parts = follow(add);
        assertTrue(parts instanceof FigureProgressSelectBuildingActivity);
        assertEquals("101", sent(I + "queryBuildingList", before).get("busProjectId").getAsString());
        showing(parts, "选择部位", "1号楼", "2号楼", "地下车库");
        tap(parts, "2号楼");
        // Tapping a part closes the picker at once and writes the part name into the form's part
        // field.
        assertTrue(parts.isFinishing());
        assertEquals("2号楼", ((TextView) add.findViewById(R.id.tv_batech)).getText().toString());
    }
}
