/*
 * This test switches the current project from the service tab. It opens the main screen, finds the
 * project header inside AppServiceFragment's view, and opens the project list from it. Picking
 * another project must close the list, post saveProjectId, update UserMgr's project id, and change
 * the header on the main screen.
 */
package com.solvitec.hs.hgc.app.myproject;

import static com.solvitec.hs.hgc.AppTestSupport.waitFor;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.closeAll;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.find;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.openMain;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.openNext;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.shows;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cg.baseproject.manager.UserMgr;
import com.google.gson.JsonElement;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.main.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;

/** Switch the current project from the catalogue's header. */
@RunWith(RobolectricTestRunner.class)
public class MyProjectTest {

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void aPickedProjectIsSavedAndBecomesTheCurrentOne() throws Exception {
        MainActivity main = openMain();
        main.findViewById(R.id.ll_service).performClick();
        View header = null;
        // The loop keeps the header from the last AppServiceFragment found. header stays null if
        // the service tab did not add that fragment.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            header = f instanceof com.solvitec.hs.hgc.app.main.appservice.AppServiceFragment ? f.getView().findViewById(R.id.ll_project) : header;
        }
        // A layout pass is needed so that the fragment's header is laid out before it is clicked.
        com.solvitec.hs.hgc.app.main.MainTestSupport.layout(main);
        header.performClick();
        Activity projects = openNext();
        assertTrue(projects instanceof MyProjectActivity);
        assertTrue(shows(projects, "滨江项目公司"));
        // Only the current project carries the mark.
        assertEquals(View.VISIBLE, mark(projects, "示范项目一期"));
        assertEquals(View.GONE, mark(projects, "示范项目二期"));

        tap(projects, "示范项目二期");
        // Picking a project closes the list. The checks below then compare the last save post,
        // UserMgr and the main screen.
        assertTrue(waitFor(projects::isFinishing));
        List<JsonElement> saved = StubServer.posted("pb-a/user/saveProjectId");
        // The most recent save must carry "102", the same id UserMgr then reports as a number.
        assertEquals("102", saved.get(saved.size() - 1).getAsJsonObject().get("busProjectId").getAsString());
        assertEquals(102, UserMgr.getInstance().getProjectId());
        assertTrue(shows(main, "示范项目二期（示范项目公司）"));
    }

    private static int mark(Activity projects, String name) {
        View row = find(projects.getWindow().getDecorView(), name);
        // The climb reaches the project row, which is the direct child of the RecyclerView, and
        // reads its mark there.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.iv_right).getVisibility();
    }
}
