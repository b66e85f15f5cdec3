/*
 * Robolectric tests of how the material-acceptance screens turn the seeded records' codes into
 * what the user sees. They check the list row's status badge background, the testing-status colour
 * and the first-arrival mark, then the detail's tabs, visible sections and button labels. They
 * also check the add screen that re-initiation opens already filled in. They reuse the helpers of
 * GCMaterialAcceptanceTest to open, tap and read screens.
 */
package com.solvitec.hs.hgc.app.materialacceptance;

import static com.solvitec.hs.hgc.app.materialacceptance.GCMaterialAcceptanceTest.click;
import static com.solvitec.hs.hgc.app.materialacceptance.GCMaterialAcceptanceTest.find;
import static com.solvitec.hs.hgc.app.materialacceptance.GCMaterialAcceptanceTest.follow;
import static com.solvitec.hs.hgc.app.materialacceptance.GCMaterialAcceptanceTest.openDetail;
import static com.solvitec.hs.hgc.app.materialacceptance.GCMaterialAcceptanceTest.openList;
import static com.solvitec.hs.hgc.app.materialacceptance.GCMaterialAcceptanceTest.shown;
import static com.solvitec.hs.hgc.app.materialacceptance.GCMaterialAcceptanceTest.tap;
import static com.solvitec.hs.hgc.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.solvitec.hs.hgc.AppTestSupport;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.materialacceptance.detail.GCMAOperateEnum;
import com.solvitec.hs.hgc.app.materialacceptance.list.GCMAListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules under the material-acceptance jobs: status codes to colours, sections to tabs, operate codes to buttons. */
@RunWith(RobolectricTestRunner.class)
public class GCMaterialAcceptanceRulesTest {

    @Before
    public void setUp() throws Exception {
        // Each test starts from the session that AppTestSupport.signIn sets up.
        AppTestSupport.signIn();
    }

    @Test
    public void statusCodesColourTheListRows() {
        GCMAListActivity list = openList();
        View waiting = row(list, "GCMA-20240521-01");   // 现场待验收, not sent for testing, first arrival
        // Backgrounds are compared by the drawable resource they were inflated from.
        assertEquals(R.drawable.shape_soild_light_grey_29, backgroundOf(waiting.findViewById(R.id.tvAcceptStatus)));
        assertEquals(View.GONE, waiting.findViewById(R.id.tvCheckStatus).getVisibility());
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.ivFirst).getVisibility());
        View failed = row(list, "GCMA-20240510-01");    // 现场验收通过, 初次送检不合格
        assertEquals(R.drawable.shape_green, backgroundOf(failed.findViewById(R.id.tvAcceptStatus)));
        // Text colour is compared with the resolved colour resource, so the test follows the app's
        // palette.
        assertEquals(list.getResources().getColor(R.color.red), ((TextView) failed.findViewById(R.id.tvCheckStatus)).getCurrentTextColor());
        assertEquals(View.GONE, failed.findViewById(R.id.ivFirst).getVisibility());
        View returned = row(list, "GCMA-20240515-01");  // 现场验收退回, 已再次送检
        assertEquals(R.drawable.shape_red, backgroundOf(returned.findViewById(R.id.tvAcceptStatus)));
        assertEquals(list.getResources().getColor(R.color.blue), ((TextView) returned.findViewById(R.id.tvCheckStatus)).getCurrentTextColor());
    }

    @Test
    public void sectionsAndOperateCodesDecideTabsAndButtons() {
        assertEquals("上传送检报告", GCMAOperateEnum.getName("1229557"));
        assertEquals("", GCMAOperateEnum.getName("1229599")); // a code the app does not know gets no button

        Activity arrival = openDetail("GCMA-20240521-01"); // only the arrival so far: no tabs
        assertEquals(View.GONE, arrival.findViewById(R.id.tabLayout).getVisibility());
        assertEquals(View.VISIBLE, arrival.findViewById(R.id.llArrive).getVisibility());
        // The expected string lists the buttons in order, each followed by a newline, so it pins
        // both which buttons show and their order.
        assertEquals("验收\n删除\n", shown(arrival, R.id.rlvOperate));

        Activity full = openDetail("GCMA-20240515-01");    // arrival, acceptance and testing: three tabs, one section each
        TabLayout tabs = full.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        // Tab index 2 is the testing section: selecting it hides the arrival section and shows
        // llCheck.
        tabs.getTabAt(2).select();
        assertEquals(View.GONE, full.findViewById(R.id.llArrive).getVisibility());
        assertEquals(View.VISIBLE, full.findViewById(R.id.llCheck).getVisibility());
        String checks = shown(full, R.id.llCheck);
        // The section text is passed as the message so a failure shows what the section actually
        // held.
        assertTrue(checks, checks.contains("是否合格：\n不合格\n是否需要再次送检：\n需要") && checks.contains("再次送检信息"));
        assertEquals("上传送检报告\n重新发起\n", shown(full, R.id.rlvOperate));

        click(full, "重新发起");                             // re-initiation opens the add screen filled in
        Activity add = follow(full);
        assertEquals("SBS改性沥青防水卷材", ((TextView) add.findViewById(R.id.tvMaterial)).getText().toString());
        assertEquals("示范防水", ((EditText) add.findViewById(R.id.etBrand)).getText().toString());
        // The re-initiated form keeps the signed brand locked while the contractor field stays
        // editable.
        assertFalse(add.findViewById(R.id.etBrand).isEnabled());
        assertTrue(add.findViewById(R.id.etContractor).isEnabled());
        assertEquals(View.VISIBLE, add.findViewById(R.id.llMaterialInfo).getVisibility());
        tap(add.findViewById(R.id.tvSubmit));
        assertEquals("请上传文件", org.robolectric.shadows.ShadowToast.getTextOfLatestToast()); // the photos are taken anew
    }

    /** The list row showing this batch. */
    private static View row(GCMAListActivity list, String batch) {
        // The wait comes first because find returns null while no visible TextView matches yet.
        assertTrue(waitFor(() -> shown(list, R.id.rlvContent).contains(batch)));
        // Matches the batch text exactly, then climbs parents until reaching the direct child of
        // the RecyclerView, which is the row's item view.
        View v = find(list.findViewById(R.id.rlvContent), x -> x instanceof TextView && ((TextView) x).getText().toString().equals(batch));
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static int backgroundOf(View v) {
        // getCreatedFromResId gives the resource id the background drawable was loaded from, so it
        // can be compared with the R.drawable ids above.
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }
}
