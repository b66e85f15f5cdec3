/*
 * Tests the main screen's service catalogue tab against the stub server. Each test opens the main
 * screen signed in, switches to the catalogue with the ll_service button, and reaches the tab's
 * view through catalogue. One checks the listed project and module names and that a pull-down
 * posts the user-info request again; the other taps a service and checks both the screen it starts
 * and the click count stored in LitePal.
 */
package com.solvitec.hs.hgc.app.main.appservice;

import static com.solvitec.hs.hgc.AppTestSupport.waitFor;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.closeAll;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.find;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.layout;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.nextScreen;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.openMain;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.pull;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.cg.baseproject.litepay.LitePal;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.main.main.MainActivity;
import com.solvitec.hs.hgc.common.model.tab.UserPermisionTab;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The service catalogue and opening a module from it. */
@RunWith(RobolectricTestRunner.class)
public class AppServiceTest {

    @After
    public void tearDown() {
        // Ends the opened screens, and with them their event-bus subscriptions.
        closeAll();
    }

    @Test
    public void theCatalogueListsEachModuleWithItsServicesAndReloadsThemOnAPull() throws Exception {
        MainActivity main = openMain();
        main.findViewById(R.id.ll_service).performClick();
        View catalogue = catalogue(main);
        layout(main);
        assertNotNull(find(catalogue, "示范项目一期（示范项目公司）"));
        for (String name : new String[]{"工程管理", "合同管理", "材料管理", "监理管理", "结算对账", "综合检查"}) {
            assertNotNull(name, find(catalogue, name));
        }
        // Counts the posts made so far, including the one made on opening, so that only a new post
        // after the pull passes the check.
        int profiles = StubServer.posted("pb-a/user/infoV2").size();
        // true pulls downward, which triggers a refresh rather than loading more.
        pull(catalogue.findViewById(R.id.refresh), true);
        assertTrue(waitFor(() -> StubServer.posted("pb-a/user/infoV2").size() > profiles));
        layout(main);
        assertNotNull(find(catalogue, "结算对账"));
    }

    @Test
    public void aServiceTapOpensItsModuleAndIsCounted() throws Exception {
        MainActivity main = openMain();
        main.findViewById(R.id.ll_service).performClick();
        tap(catalogue(main), main, "结算对账");
        assertEquals("AccountsListActivity", nextScreen());
        // The click count is written later, so the test waits for exactly one row with the tapped
        // module's code and a count of one.
        assertTrue(waitFor(() -> LitePal.where("moduleCode = ? and clickCount = ?", "200204", "1").count(UserPermisionTab.class) == 1));
    }

    /**
     * Finds the tab by fragment type and throws an AssertionError when main has no such fragment.
     */
    private static View catalogue(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof AppServiceFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no app-service tab");
    }
}
