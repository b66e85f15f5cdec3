/*
 * Runs the local-database calls of LitePal and UserPermisionMgr against UserPermisionTab rows
 * under Robolectric. Before each test, setUp makes user 1001 in project 101 current. The tests
 * expect every saved row to carry those ids, as the lookup by cUserId and the cProjectId check in
 * the first test show. Rows are built with the tab helper, so only code, name and click count
 * vary.
 */
package com.cg.baseproject.litepay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.model.UserInfo;
import com.solvitec.hs.hgc.common.controler.UserPermisionMgr;
import com.solvitec.hs.hgc.common.model.tab.UserPermisionTab;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The local database as the app's cache managers use it (the app-service permission rows). */
@RunWith(RobolectricTestRunner.class)
public class LitePalTest {

    /**
     * The query side goes through this shared manager, while saves and deletes go through the row
     * objects or LitePal.
     */
    private final UserPermisionMgr mgr = UserPermisionMgr.getInstance();

    @Before
    public void setUp() {
        UserInfo user = new UserInfo();
        user.userId = 1001;
        user.projectId = 101;
        // This must happen before any save, because saved rows are expected to take their user and
        // project ids from here.
        UserMgr.getInstance().setUserInfo(user);
    }

    @Test
    public void aRowIsSavedFoundUpdatedAndDeleted() {
        UserPermisionTab tab = tab(200104, "开工申请", 0);
        assertTrue(tab.save());
        assertTrue(tab.id > 0);
        // Page -1 is expected to return every match. The arguments fill the question marks in
        // order.
        List<UserPermisionTab> found = mgr.queryList(UserPermisionTab.class, -1, "moduleCode = ? and cUserId = ?", "200104", "1001");
        assertEquals(1, found.size());
        assertEquals("开工申请", found.get(0).moduleName);
        assertEquals(101, found.get(0).cProjectId);

        UserPermisionTab row = found.get(0);
        row.clickCount = 3;
        // Saving with an id that already exists updates that row: the count stays 1 and clickCount
        // reads back as 3.
        assertTrue(row.saveAndUpdata(row.id));
        assertEquals(1, LitePal.count(UserPermisionTab.class));
        assertEquals(3, mgr.queryFirstList(UserPermisionTab.class, "id = ?", row.id + "").clickCount);

        // deleteAll returns the number of rows removed, which is 1 here.
        assertEquals(1, LitePal.deleteAll(UserPermisionTab.class, "cUserId = ? and cProjectId = ?", "1001", "101"));
        assertEquals(0, mgr.querySize(UserPermisionTab.class));
        assertNull(LitePal.findFirst(UserPermisionTab.class));
    }

    @Test
    public void saveAndUpdataInsertsWhatIsNotThereAndValuesStayParameters() {
        UserPermisionTab fresh = tab(200101, "进度计划", 0);
        // An unsaved row has id 0, and 999 matches no row. Both calls insert, which is why the
        // count becomes 2.
        assertTrue(fresh.saveAndUpdata(fresh.id));
        UserPermisionTab gone = tab(200102, "现场检查", 0);
        assertTrue(gone.saveAndUpdata(999));
        assertEquals(2, LitePal.count(UserPermisionTab.class));

        // A value with quotes is data, not SQL.
        UserPermisionTab quoted = tab(200103, "工程'验收\" or 1=1 --", 0);
        assertTrue(quoted.save());
        assertEquals(1, LitePal.where("moduleName = ?", "工程'验收\" or 1=1 --").count(UserPermisionTab.class));

        // setToDefault writes the type's default back on the next update.
        quoted.clickCount = 9;
        quoted.update(quoted.id);
        quoted.setToDefault("clickCount");
        quoted.update(quoted.id);
        assertEquals(0, mgr.queryFirstList(UserPermisionTab.class, "moduleCode = ?", "200103").clickCount);

        assertEquals(1, quoted.delete());
        assertEquals(0, LitePal.where("moduleCode = ?", "200103").count(UserPermisionTab.class));
    }

    @Test
    public void theHomeGridQueryGroupsOrdersAndPages() {
        List<UserPermisionTab> rows = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            // Click counts are 7 for code 200105, 2 for 200108 and 0 for the rest.
            rows.add(tab(200100 + i, "模块" + i, i == 5 ? 7 : i == 8 ? 2 : 0));
        }
        // This duplicate code collapses into one group, so 13 rows give 12 grid entries.
        rows.add(tab(200105, "模块5", 7)); // the same module under another parent
        // showType 1 on code 200103 sorts it first, even though its click count is 0.
        rows.get(3).showType = 1;
        LitePal.saveAll(rows);
        // The where string carries "group by … order by …", as HomePresenter passes it.
        List<UserPermisionTab> grid = mgr.queryList(UserPermisionTab.class, -1,
                "cUserId = ? and cProjectId = ? and parentsModuleCode != ? group by moduleCode order by showType desc,clickCount desc",
                "1001", "101", "0");
        // The expected order is 200103 by showType, then 200105 with 7 clicks, then 200108 with 2.
        assertEquals(12, grid.size());
        assertEquals(200103, grid.get(0).moduleCode);
        assertEquals(200105, grid.get(1).moduleCode);
        assertEquals(200108, grid.get(2).moduleCode);
        // Page 2 of 10 rows.
        assertEquals(3, mgr.queryList(UserPermisionTab.class, 2, "cUserId = ?", "1001").size());
        assertEquals(10, mgr.queryList(UserPermisionTab.class, 1).size());
    }

    private static UserPermisionTab tab(int code, String name, int clicks) {
        UserPermisionTab tab = new UserPermisionTab();
        tab.moduleCode = code;
        tab.moduleName = name;
        // Every row uses parent 2001, so all of them pass the filter on parentsModuleCode not
        // being 0.
        tab.parentsModuleCode = 2001;
        tab.clickCount = clicks;
        return tab;
    }
}
