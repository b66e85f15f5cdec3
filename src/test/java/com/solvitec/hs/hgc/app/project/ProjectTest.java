/*
 * Robolectric tests for the project file module: grid entry 201102 opens the file-group list, a
 * group opens the supervision file list, and a file opens the previewer. setUp signs in and calls
 * StubServer.resetData before each test, and the tests check both the screen text and the JSON
 * bodies posted to the zhjl endpoints.
 */
package com.solvitec.hs.hgc.app.project;

import static com.solvitec.hs.hgc.app.CvTestSupport.assertShows;
import static com.solvitec.hs.hgc.app.CvTestSupport.hides;
import static com.solvitec.hs.hgc.app.CvTestSupport.openFromGrid;
import static com.solvitec.hs.hgc.app.CvTestSupport.search;
import static com.solvitec.hs.hgc.app.CvTestSupport.sent;
import static com.solvitec.hs.hgc.app.CvTestSupport.shown;
import static com.solvitec.hs.hgc.app.CvTestSupport.tap;
import static com.solvitec.hs.hgc.app.CvTestSupport.tapAndFollow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.solvitec.hs.hgc.AppTestSupport;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.project.list.ProjectListActivity;
import com.solvitec.hs.hgc.app.project.supervisor.SupervisorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Project files. */
@RunWith(RobolectricTestRunner.class)
public class ProjectTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.signIn();
        StubServer.resetData();
    }

    /** The grid entry lists the project's file groups with their counts. */
    @Test
    public void gridEntryListsFileGroups() {
        Activity list = openFromGrid(201102, "项目文件管理");
        assertTrue(list instanceof ProjectListActivity);
        // Each group shows its file count in brackets.
        assertShows(list, "项目文件", "监理部组织(2)", "监理规划(1)");
        // The counts come from getSupervisionFileCount, asked for project 101 as a string.
        assertEquals("101", sent("zhjl/a/projectFile/getSupervisionFileCount", 0).get("busProjectId").getAsString());
    }

    /** Any group opens the supervision department's files, searchable by name; a file opens in the file viewer. */
    @Test
    public void supervisionFilesListSearchAndOpen() {
        Activity list = openFromGrid(201102, "项目文件管理");
        shown(list, "监理规划(1)");
        // Tapping 监理规划 still lands on the 监理部组织 list, the supervision department's files.
        Activity files = tapAndFollow(list, "监理规划(1)");
        assertTrue(files instanceof SupervisorActivity);
        assertShows(files, "监理部组织", "监理部组织机构图.pdf", "创建人：张三(总监理工程师)", "创建时间：2024-05-20 09:30:00", "监理人员岗位职责.docx");
        String path = "zhjl/a/supervision/getSupervisionFile";
        JsonObject query = sent(path, 0);
        assertEquals(101, query.get("busProjectId").getAsInt());
        // The first load asks for page 1.
        assertEquals(1, query.getAsJsonObject("page").get("pageNum").getAsInt());
        // Searching re-queries with the keyword as fileName, read from the second request, index
        // 1.
        search(files.findViewById(R.id.search), "岗位");
        assertEquals("岗位", sent(path, 1).get("fileName").getAsString());
        // The non-matching file drops out after the search.
        assertTrue(hides(files, "监理部组织机构图.pdf"));
        assertShows(files, "监理人员岗位职责.docx");
        tap(files, "监理人员岗位职责.docx");
        // The tap starts an activity; only the last part of its class name is compared, and the
        // url extra is the file's path under the stub server's base URL.
        Intent viewer = shadowOf(files).getNextStartedActivity();
        assertEquals("PreviewFileActivity", viewer.getComponent().getShortClassName().replaceFirst(".*\\.", ""));
        assertEquals(StubServer.url() + "files/project/监理人员岗位职责.docx", viewer.getStringExtra("url"));
    }
}
