/*
 * Calls UserPermisionMgr.dealClick directly with hand-built UserPermisionTab rows and reads back
 * the activity it starts: native screens, web pages routed through BridgeActivity, and refused
 * codes. setUp gives each test a user in project 101 with userNature 1 and a plain host activity.
 * click fills a tab with a code, a generated name and an optional module URL, then returns
 * nextStarted(), which is null when nothing started. url asserts the target is BridgeActivity and
 * returns its webview_url extra. One web case depends on userNature, so that test changes the user
 * partway through.
 */
package com.solvitec.hs.hgc.common.controler;

import static com.solvitec.hs.hgc.app.main.MainTestSupport.closeAll;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.nextStarted;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.model.AppConfig;
import com.cg.baseproject.model.UserInfo;
import com.solvitec.hs.hgc.AppTestSupport;
import com.solvitec.hs.hgc.common.model.tab.UserPermisionTab;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The app-service routing (UserPermisionMgr.dealClick) that the home grid and the catalogue rest on. */
@RunWith(RobolectricTestRunner.class)
public class UserPermisionMgrTest {

    private FragmentActivity host;

    @Before
    public void setUp() {
        // Runs first so the expected web addresses can build on AppConfig.Network_Url.
        AppTestSupport.pointAtServer();
        UserInfo user = new UserInfo();
        user.projectId = 101;
        // userNature 1 selects the constructor page for code 201105; the web test switches it to
        // 2.
        user.userNature = 1;
        UserMgr.getInstance().setUserInfo(user);
        host = open(FragmentActivity.class, new Intent());
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void eachModuleCodeOpensItsModulesScreen() {
        // Maps each code to a simple class name; some screens have two codes, such as 200106 and
        // 200301 for FigureProgressListActivity.
        String[][] table = {
                {"200101", "PlanPointListActivity"}, {"200102", "SCQuestionListActivity"}, {"200103", "EGListActivity"},
                {"200104", "WorkStartListActivity"}, {"200105", "WorkCompleteListActivity"}, {"200106", "FigureProgressListActivity"},
                {"200301", "FigureProgressListActivity"}, {"200107", "WorkDailyListActivity"}, {"200302", "WorkDailyListActivity"},
                {"200108", "MeasureListActivity"}, {"200109", "ShowPlanListActivity"}, {"200110", "GCMAListActivity"},
                {"200201", "ContractListActivity"}, {"200202", "ValueListActivity"}, {"200204", "AccountsListActivity"},
                {"200205", "SceneEtcListActivity"}, {"200206", "DesignChangeListActivity"}, {"200208", "CommunicationListActivity"},
                {"200501", "MaterialAcceptanceActivity"}, {"200502", "DeliveryGuideActivity"}, {"200504", "SupplyListActivity"},
                {"200801", "BreakContractActivity"}, {"200802", "ViolationTicketListActivity"}, {"200803", "QIListActivity"},
                {"200804", "InspectReportListActivity"}, {"200805", "RoutineWorkListActivity"}, {"200901", "ThirdInspectionActivity"},
                {"200902", "GroupInspectionActivity"}, {"201101", "StandardListActivity"}, {"201102", "ProjectListActivity"},
                {"201103", "RoutineActivity"}};
        for (String[] row : table) {
            // No module URL, so only the code decides the route.
            Intent next = click(Integer.parseInt(row[0]), null);
            // The code is the failure message, naming the row that broke.
            assertNotNull(row[0], next);
            assertEquals(row[0], row[1], next.getComponent().getShortClassName().replaceFirst(".*\\.", ""));
        }
        // The progress plan opens for the current project.
        assertEquals(101, click(200101, null).getIntExtra("project_id", 0));
    }

    @Test
    public void webModulesOpenTheirPageAndAModulesOwnAddressComesBeforeTheSupervisionCodes() {
        // Web modules go to BridgeActivity with the server base plus a fixed path, e.g.
        // Network_Url + lbxyahtml/luban.
        assertEquals(AppConfig.Network_Url + "lbxyahtml/luban", url(click(200704, null)));
        assertEquals(AppConfig.Network_Url + "zhjlahtml/qualityCheck", url(click(201104, null)));
        assertEquals(AppConfig.Network_Url + "zhjlahtml/constructor", url(click(201105, null)));
        assertEquals(AppConfig.Network_Url + "zhjlahtml/compreAudit", url(click(201106, null)));
        UserInfo user = UserMgr.getInstance().getUserInfo();
        user.userNature = 2;
        UserMgr.getInstance().setUserInfo(user);
        // Same code 201105, now with userNature 2, gives safeManage instead of constructor.
        assertEquals(AppConfig.Network_Url + "zhjlahtml/safeManage", url(click(201105, null)));

        // A module's own address wins over the 2011xx codes, but not over the codes checked before it.
        assertEquals("http://h5.example/standard", url(click(201101, "http://h5.example/standard")));
        // A code outside the table still opens its own module URL through the bridge.
        assertEquals("http://h5.example/other", url(click(300001, "http://h5.example/other")));
        // 200102 is checked before the module URL, so it opens its native list and the URL is
        // ignored.
        assertEquals("SCQuestionListActivity", click(200102, "http://h5.example/sc").getComponent().getShortClassName().replaceFirst(".*\\.", ""));
    }

    @Test
    public void unknownCodesAreRefusedAndTwoCodesDoNothing() {
        assertNull(click(200207, null));
        // 200207 and 200503 start nothing and show no toast; the null-toast check holds because
        // nothing earlier in this test toasted.
        assertNull(click(200503, null));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(click(209999, null));
        // An unrecognised code such as 209999 starts nothing and shows the refusal toast.
        assertEquals("抱歉，暂无授权，请联系管理员~", ShadowToast.getTextOfLatestToast());
    }

    private Intent click(int code, String url) {
        UserPermisionTab tab = new UserPermisionTab();
        tab.moduleCode = code;
        // The name is generated, e.g. code 200101 gives 模块200101.
        tab.moduleName = "模块" + code;
        tab.moduleHttpUrl = url;
        UserPermisionMgr.dealClick(host, tab);
        // nextStarted returns null when dealClick started no activity.
        return nextStarted();
    }

    private static String url(Intent bridge) {
        // Fails unless the route went through BridgeActivity, then yields the address it was
        // given.
        assertEquals("BridgeActivity", bridge.getComponent().getShortClassName().replaceFirst(".*\\.", ""));
        return bridge.getStringExtra("webview_url");
    }
}
