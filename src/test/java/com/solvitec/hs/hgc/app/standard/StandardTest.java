/*
 * Checks the standards module under Robolectric. The grid entry lists the categories with counts,
 * and each category screen filters its files by tab type and by name. Tapping a file starts the
 * preview screen with the file's address, and a downloaded file must match StubServer's copy byte
 * for byte. Each test signs in and resets StubServer data first, so the tests read each path's
 * requests by fixed index, 0 for the first load. The categories helper waits for the list to load,
 * and assertOpens checks the viewer intent for every category screen.
 */
package com.solvitec.hs.hgc.app.standard;

import static com.solvitec.hs.hgc.AppTestSupport.waitFor;
import static com.solvitec.hs.hgc.app.CvTestSupport.assertShows;
import static com.solvitec.hs.hgc.app.CvTestSupport.openFromGrid;
import static com.solvitec.hs.hgc.app.CvTestSupport.search;
import static com.solvitec.hs.hgc.app.CvTestSupport.sent;
import static com.solvitec.hs.hgc.app.CvTestSupport.shown;
import static com.solvitec.hs.hgc.app.CvTestSupport.tap;
import static com.solvitec.hs.hgc.app.CvTestSupport.tapAndFollow;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.solvitec.hs.hgc.AppTestSupport;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.standard.Regulations.RegulationsActivity;
import com.solvitec.hs.hgc.app.standard.companysystem.CompanySystemActivity;
import com.solvitec.hs.hgc.app.standard.generatext.GeneralTextActivity;
import com.solvitec.hs.hgc.app.standard.list.StandardListActivity;
import com.solvitec.hs.hgc.app.standard.operationinstruction.OperationInstructionActivity;
import com.solvitec.hs.hgc.common.controler.UserPermisionMgr;
import com.solvitec.hs.hgc.common.model.tab.UserPermisionTab;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import stubserver.StubServer;

/** Standards, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class StandardTest {

    @Before
    public void setUp() throws Exception {
        // Signing in comes before the reset, so each test starts with the same stub data and its
        // requests counted from 0.
        AppTestSupport.signIn();
        StubServer.resetData();
    }

    /** The grid entry lists the standard categories with their counts for the project. */
    @Test
    public void gridEntryListsCategories() {
        Activity list = openFromGrid(201101, "标准管理");
        assertTrue(list instanceof StandardListActivity);
        // Each category is shown as name(total); the seeded data gives every category 2 files.
        assertShows(list, "制度标准", "公司制度(2)", "作业指导书(2)", "法规标准(2)", "通用文本(2)");
        assertEquals("101", sent("zhjl/a/standard/list", 0).get("busProjectId").getAsString());
    }

    /** Company systems are kept by tab and name; a file opens in the file viewer. */
    @Test
    public void companySystemsListAndOpen() {
        // shown returns the screen text once the given strings appear. The first tab must not list
        // the second tab's file.
        Activity files = tapAndFollow(categories(), "公司制度(2)");
        assertTrue(files instanceof CompanySystemActivity);
        assertFalse(shown(files, "质量管理制度.pdf", "文件路径：/制度标准/质量管理制度.pdf").contains("安全生产责任制.docx"));
        String path = "zhjl/a/standard/CompanySystem/list";
        // Loading the first tab sends type 1 as request 0; selecting tab 1 then sends type 2 as
        // request 1.
        assertEquals(1, sent(path, 0).get("type").getAsInt());
        ((TabLayout) files.findViewById(R.id.tablayout)).getTabAt(1).select();
        assertEquals(2, sent(path, 1).get("type").getAsInt());
        assertFalse(shown(files, "安全生产责任制.docx").contains("质量管理制度.pdf"));
        search(files.findViewById(R.id.search), "质量");
        // The search keeps the selected tab's type and adds fileName, so it finds nothing on tab 2
        // and the empty view appears.
        JsonObject query = sent(path, 2);
        assertEquals("质量", query.get("fileName").getAsString());
        assertEquals(2, query.get("type").getAsInt());
        assertShows(files, "暂无数据");
        ((TabLayout) files.findViewById(R.id.tablayout)).getTabAt(0).select();
        assertOpens(files, "质量管理制度.pdf", StubServer.url() + "files/standard/质量管理制度.pdf");
    }

    /** Operation instructions are kept by routine/safety tab and name; a file opens in the file viewer. */
    @Test
    public void operationInstructionsListAndOpen() {
        Activity files = tapAndFollow(categories(), "作业指导书(2)");
        assertTrue(files instanceof OperationInstructionActivity);
        assertFalse(shown(files, "作业指导书", "钢筋工程作业指导书.pdf").contains("模板工程作业指导书.pdf"));
        String path = "zhjl/a/standard/OperationInstruction/list";
        // The first load also carries project 101, the same project the category list was queried
        // for.
        JsonObject query = sent(path, 0);
        assertEquals(1, query.get("type").getAsInt());
        assertEquals("101", query.get("busProjectId").getAsString());
        ((TabLayout) files.findViewById(R.id.tablayout)).getTabAt(1).select();
        assertEquals(2, sent(path, 1).get("type").getAsInt());
        assertFalse(shown(files, "模板工程作业指导书.pdf").contains("钢筋工程作业指导书.pdf"));
        // The search runs on tab 2 with a name that only a tab-1 file holds, so the list comes
        // back empty.
        search(files.findViewById(R.id.search), "钢筋");
        assertEquals("钢筋", sent(path, 2).get("fileName").getAsString());
        assertShows(files, "暂无数据");
        ((TabLayout) files.findViewById(R.id.tablayout)).getTabAt(0).select();
        assertOpens(files, "钢筋工程作业指导书.pdf", StubServer.url() + "files/standard/钢筋工程作业指导书.pdf");
    }

    /** Regulations are kept by policy/standard tab and name; a file opens in the file viewer. */
    @Test
    public void regulationsListAndOpen() {
        Activity files = tapAndFollow(categories(), "法规标准(2)");
        assertTrue(files instanceof RegulationsActivity);
        // The policy tab opens first with type 1; the standard tab sends type 2.
        assertFalse(shown(files, "法规标准", "建设工程质量管理条例.pdf").contains("混凝土结构工程施工规范.pdf"));
        String path = "zhjl/a/standard/RegulationsStandards/list";
        assertEquals(1, sent(path, 0).get("type").getAsInt());
        ((TabLayout) files.findViewById(R.id.tablayout)).getTabAt(1).select();
        assertEquals(2, sent(path, 1).get("type").getAsInt());
        assertFalse(shown(files, "混凝土结构工程施工规范.pdf").contains("建设工程质量管理条例.pdf"));
        // The name search runs on the standard tab, where the policy file cannot match, so the
        // empty view appears.
        search(files.findViewById(R.id.search), "条例");
        assertEquals("条例", sent(path, 2).get("fileName").getAsString());
        assertShows(files, "暂无数据");
        ((TabLayout) files.findViewById(R.id.tablayout)).getTabAt(0).select();
        assertOpens(files, "建设工程质量管理条例.pdf", StubServer.url() + "files/standard/建设工程质量管理条例.pdf");
    }

    /** General texts are kept under three tabs and by name; a file opens in the file viewer. */
    @Test
    public void generalTextsListAndOpen() {
        Activity files = tapAndFollow(categories(), "通用文本(2)");
        assertTrue(files instanceof GeneralTextActivity);
        assertFalse(shown(files, "通用文本", "监理规划.docx").contains("旁站监理方案.docx"));
        String path = "zhjl/a/standard/text/list";
        assertEquals(1, sent(path, 0).get("type").getAsInt());
        ((TabLayout) files.findViewById(R.id.tablayout)).getTabAt(2).select();
        JsonObject query = sent(path, 1);
        assertEquals(3, query.get("type").getAsInt());
        assertEquals("101", query.get("busProjectId").getAsString());
        assertFalse(shown(files, "旁站监理方案.docx").contains("监理规划.docx"));
        search(files.findViewById(R.id.search), "规划");
        assertEquals("规划", sent(path, 2).get("fileName").getAsString());
        assertShows(files, "暂无数据");
        ((TabLayout) files.findViewById(R.id.tablayout)).getTabAt(0).select();
        assertOpens(files, "监理规划.docx", StubServer.url() + "files/standard/监理规划.docx");
    }

    /** A seeded document downloads from the stand-in into the file preview. */
    @Test
    public void aSeededDocumentDownloadsIntoThePreview() throws Exception {
        // Opening a file from the company-system list reaches the preview screen, which downloads
        // the file.
        Activity preview = tapAndFollow(tapAndFollow(categories(), "公司制度(2)"), "质量管理制度.pdf");
        // The preview caches the download under external storage at package name/docs/file name.
        File cached = new File(Environment.getExternalStorageDirectory(), preview.getPackageName() + "/docs/质量管理制度.pdf");
        // The download finishes later, so the test polls until the cached file has content before
        // comparing it with StubServer's file.
        assertTrue(waitFor(() -> cached.length() > 0));
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/files/standard/质量管理制度.pdf")), Files.readAllBytes(cached.toPath()));
    }

    /** An H5 address on the module wins over the native list; a category the app does not know opens nothing. */
    @Test
    public void moduleAddressAndUnknownCategoryRules() {
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UserPermisionTab tab = new UserPermisionTab();
        tab.moduleCode = 201101;
        tab.moduleName = "标准管理";
        tab.moduleHttpUrl = StubServer.url() + "zhjlahtml/standard";
        // The tab's moduleHttpUrl is set, so dealClick must start the bridge activity instead of
        // the native standard list.
        UserPermisionMgr.dealClick(host, tab);
        Intent next = shadowOf(host).getNextStartedActivity();
        // The regex drops everything up to the last dot, so a short name like .web.BridgeActivity
        // becomes BridgeActivity.
        assertEquals("BridgeActivity", next.getComponent().getShortClassName().replaceFirst(".*\\.", ""));

        StandardListActivity list = (StandardListActivity) categories();
        // Feeding in a result with module code KY shows a row as name(total), here 科研项目(3).
        list.requestDataResult(new com.google.gson.Gson().fromJson(
                "{\"list\":[{\"moduleName\":\"科研项目\",\"moduleCode\":\"KY\",\"total\":3}]}", com.solvitec.hs.hgc.app.standard.list.StandardListEntity.class));
        tap(list, "科研项目(3)");
        // Tapping a category with an unknown code starts no activity.
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    /**
     * Opens grid 201101 and waits for the last category row, so callers tap rows of a loaded list.
     */
    private static Activity categories() {
        Activity list = openFromGrid(201101, "标准管理");
        shown(list, "通用文本(2)");
        return list;
    }

    /** Taps the file's row and checks that the file viewer is opened for its address. */
    static void assertOpens(Activity files, String name, String url) {
        // Checks the preview intent's short class name, filename extra and url extra against the
        // expected file.
        tap(files, name);
        Intent viewer = shadowOf(files).getNextStartedActivity();
        assertEquals("PreviewFileActivity", viewer.getComponent().getShortClassName().replaceFirst(".*\\.", ""));
        assertEquals(name, viewer.getStringExtra("filename"));
        assertEquals(url, viewer.getStringExtra("url"));
    }
}
