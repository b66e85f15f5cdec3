/*
 * Drives the user picker under Robolectric over a user tree that setUp saves into the local
 * LitePal store, and checks the answer the picker posts on the EventBus. Each test starts the
 * picker from a plain host activity through jump, then moves screen to screen with next. next
 * takes the intent the current screen started, copies it through a Parcel and builds the target
 * activity from the copy. The Catcher registered in setUp keeps the last SELECT_USER payload, so a
 * confirm on any screen of the chain is checked through picked.info. Every controller next builds
 * is recorded in opened, and tearDown destroys the ones still alive.
 */
package com.solvitec.hs.hgc.app.chooseuser;

import static com.solvitec.hs.hgc.AppTestSupport.waitFor;
import static com.solvitec.hs.hgc.app.CvTestSupport.assertShows;
import static com.solvitec.hs.hgc.app.CvTestSupport.click;
import static com.solvitec.hs.hgc.app.CvTestSupport.layout;
import static com.solvitec.hs.hgc.app.CvTestSupport.search;
import static com.solvitec.hs.hgc.app.CvTestSupport.shown;
import static com.solvitec.hs.hgc.app.CvTestSupport.tap;
import static com.solvitec.hs.hgc.app.CvTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cg.baseproject.litepay.LitePal;
import com.google.gson.reflect.TypeToken;
import com.solvitec.hs.hgc.AppTestSupport;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.chooseuser.buildunit.BuildUnitUserActivity;
import com.solvitec.hs.hgc.app.chooseuser.contractorunit.type.CUnitTypeActivity;
import com.solvitec.hs.hgc.app.chooseuser.contractorunit.user.CUnitUserActivity;
import com.solvitec.hs.hgc.app.chooseuser.recentselect.RecentSelectActivity;
import com.solvitec.hs.hgc.app.chooseuser.search.SearchUserActivity;
import com.solvitec.hs.hgc.app.chooseuser.selecteduser.SelectedUserActivity;
import com.solvitec.hs.hgc.app.chooseuser.supervisorunit.SupervisorUnitActivity;
import com.solvitec.hs.hgc.app.selectuser.SelectUserEnum;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.JsonHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import stubserver.StubServer;

/**
 * The offline organisation picker, opened the way the scene-check screens open
 * it (SC_CSR with the chosen users, SC_PCFZR with chosen ids), over the scene-check user tree that the
 * offline download stores.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseUserTest {

    /** The scene-check download's user table: build unit (organNature 0), supervisor and contractor trees. */
    private static final String TREE = "["
            + "{\"organOrUserId\":\"B1\",\"organOrUserName\":\"示范集团\",\"organNature\":0,\"organOrContractorTypeCode\":2,\"firstLevelFlag\":true,\"parentId\":\"\",\"userCount\":\"3\"},"
            + "{\"organOrUserId\":\"B2\",\"organOrUserName\":\"工程管理部\",\"organNature\":0,\"organOrContractorTypeCode\":3,\"parentId\":\"B1\",\"userCount\":\"2\"},"
            + "{\"organOrUserId\":\"2001\",\"organOrUserName\":\"陈工\",\"userDesc\":\"工程管理部 经理\",\"postOrContractorName\":\"经理\",\"organNature\":0,\"organOrContractorTypeCode\":4,\"parentId\":\"B2\"},"
            + "{\"organOrUserId\":\"2002\",\"organOrUserName\":\"刘工\",\"userDesc\":\"工程管理部 工程师\",\"postOrContractorName\":\"工程师\",\"organNature\":0,\"organOrContractorTypeCode\":4,\"parentId\":\"B2\"},"
            + "{\"organOrUserId\":\"S1\",\"organOrUserName\":\"示范监理公司\",\"organNature\":1,\"organOrContractorTypeCode\":4031,\"parentId\":\"\"},"
            + "{\"organOrUserId\":\"S2\",\"organOrUserName\":\"一期项目监理部\",\"organNature\":2,\"organOrContractorTypeCode\":4032,\"parentId\":\"S1\"},"
            + "{\"organOrUserId\":\"3001\",\"organOrUserName\":\"吴监理\",\"userDesc\":\"专业监理工程师\",\"postOrContractorName\":\"监理工程师\",\"organNature\":2,\"organOrContractorTypeCode\":4031,\"parentId\":\"S2\"},"
            + "{\"organOrUserId\":\"C1\",\"organOrUserName\":\"总包单位\",\"organNature\":1,\"organOrContractorTypeCode\":4041,\"firstLevelFlag\":true,\"parentId\":\"\",\"userCount\":\"1\"},"
            + "{\"organOrUserId\":\"C11\",\"organOrUserName\":\"示范总包单位\",\"organNature\":1,\"organOrContractorTypeCode\":5,\"parentId\":\"C1\"},"
            + "{\"organOrUserId\":\"1002\",\"organOrUserName\":\"李四\",\"userDesc\":\"示范总包单位 项目经理\",\"postOrContractorName\":\"项目经理\",\"organNature\":3,\"organOrContractorTypeCode\":6,\"parentId\":\"C11\"}]";

    /**
     * Controllers built by next, in creation order. tearDown destroys those whose activity is not
     * yet destroyed, so no screen opened by a test stays alive after it.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Registered on the default EventBus in setUp and unregistered in tearDown. Its info field
     * holds the latest picker answer of the current test, or null before any answer.
     */
    private final Catcher picked = new Catcher();

    /** Receives the picker's answer as the calling screen does. */
    public static class Catcher {
        /**
         * Latest SELECT_USER payload; each later message with that code overwrites it.
         */
        SelectedUserInfo info;

        /**
         * Receives every EventMessage posted on the bus. Messages with any other code are ignored,
         * so unrelated events leave info untouched.
         */
        @Subscribe
        public void onReceiveEvent(EventMessage<?> message) {
            if (message.code == EventBusTag.SELECT_USER) {
                // The cast assumes SELECT_USER messages carry a SelectedUserInfo. Data of another
                // type would throw ClassCastException inside the subscriber.
                info = (SelectedUserInfo) message.data;
            }
        }
    }

    @Before
    public void setUp() throws Exception {
        // Sign-in runs before the stub server data is reset, so each test starts from the same
        // server state.
        AppTestSupport.signIn();
        StubServer.resetData();
        // Parses TREE into ten CommonUserTab rows. The anonymous TypeToken subclass keeps the List
        // element type for Gson.
        List<CommonUserTab> users = JsonHelper.fromJsonToList(TREE, new TypeToken<List<CommonUserTab>>() {
        }.getType());
        for (CommonUserTab user : users) {
            // All ten rows get the same module code before they are saved, so the whole tree is
            // stored under one module.
            user.moduleCode = 200102L;
        }
        // Saved in one batch, before the Catcher is registered. The tests later query
        // CommonUserTab, RecentSelectTab and SearchRecordTab through the same store.
        LitePal.saveAll(users);
        EventBus.getDefault().register(picked);
    }

    @After
    public void tearDown() {
        // Unregisters first. The default EventBus instance is shared across tests, so a Catcher
        // left registered would outlive its test.
        EventBus.getDefault().unregister(picked);
        for (ActivityController<?> c : opened) {
            // Screens already closed with leave are skipped, so their lifecycle is not driven a
            // second time.
            if (!c.get().isDestroyed()) {
                // Pause, stop and destroy run in lifecycle order, as the controller requires.
                c.pause().stop().destroy();
            }
        }
    }

    /**
     * People are picked down the build unit tree, from the supervisor unit and through a
     * contractor type; each screen hands its choice back when left, the confirm answers the caller with
     * all of them, and they then show as recent picks.
     */
    @Test
    public void peopleArePickedAcrossTheTreesAndKeptAsRecent() {
        // The flag is false and the preselection is empty, so several people can be chosen and the
        // picker starts at zero. selectionRules shows that passing true keeps only the latest
        // choice.
        ActivityController<?> picker = jump(host -> SelectUserJumpUtils.jumpToSelectUserActivity(host, false, SelectUserEnum.SC_CSR, new ArrayList<>()));
        assertTrue(picker.get() instanceof SelectUserActivity);
        assertShows(picker.get(), "选择人员", "已选0人");

        // Each unit entry opens its own screen, which the picker starts; next turns that started
        // intent into the new screen.
        click(picker.get().findViewById(R.id.llBuildUnit));
        ActivityController<?> build = next(picker.get());
        assertTrue(build.get() instanceof BuildUnitUserActivity);
        // Organisation rows read name plus the userCount from TREE in brackets, for example B1
        // with userCount 3.
        assertShows(build.get(), "建设单位", "集团", "公司", "示范集团(3)");
        tap(build.get(), "示范集团(3)");
        assertShows(build.get(), "部门", "工程管理部(2)");
        tap(build.get(), "工程管理部(2)");
        // User rows read the name, three spaces, then userDesc.
        assertShows(build.get(), "人员", "陈工   工程管理部 经理", "刘工   工程管理部 工程师");
        tap(build.get(), "陈工   工程管理部 经理");
        assertShows(build.get(), "已选1人");
        // Leaving the build screen hands its choice back, which is why the picker then shows one
        // chosen.
        leave(build);
        assertShows(picker.get(), "已选1人");

        click(picker.get().findViewById(R.id.llSupervisorUnit));
        ActivityController<?> supervisor = next(picker.get());
        assertTrue(supervisor.get() instanceof SupervisorUnitActivity);
        // The person is tapped without opening the supervisor organisation rows S1 or S2 first.
        tap(supervisor.get(), "吴监理   专业监理工程师");
        // The count carries the build choice: one plus this one gives two.
        assertShows(supervisor.get(), "已选2人");
        leave(supervisor);
        assertShows(picker.get(), "已选2人");

        click(picker.get().findViewById(R.id.llContractorUnit));
        ActivityController<?> types = next(picker.get());
        assertTrue(types.get() instanceof CUnitTypeActivity);
        // The type row opens a fourth screen, started by the type screen rather than by the
        // picker, so next reads from types.
        tap(types.get(), "总包单位(1)");
        ActivityController<?> people = next(types.get());
        assertTrue(people.get() instanceof CUnitUserActivity);
        tap(people.get(), "李四   示范总包单位 项目经理");
        assertShows(people.get(), "已选3人");
        // Confirming on the innermost screen posts all three choices and finishes the picker and
        // the type screen as well.
        click(people.get().findViewById(R.id.tvConfirm));
        assertNotNull(picked.info);
        assertEquals(SelectUserEnum.SC_CSR.getCode(), picked.info.moudleCode);
        // Ids come back in picking order: build, then supervisor, then contractor.
        assertEquals(Arrays.asList("2001", "3001", "1002"), SelectedUserInfo.getId(picked.info.userList));
        assertTrue(picker.get().isFinishing());
        assertTrue(types.get().isFinishing());
        // Polled with waitFor rather than read once, since the three recent rows may be written
        // after the confirm returns.
        assertTrue(waitFor(() -> LitePal.count(RecentSelectTab.class) == 3));

        // A second picker over the same store reads the recent picks the first run saved.
        ActivityController<?> again = jump(host -> SelectUserJumpUtils.jumpToSelectUserActivity(host, false, SelectUserEnum.SC_CSR, new ArrayList<>()));
        click(again.get().findViewById(R.id.llRecentSelect));
        ActivityController<?> recent = next(again.get());
        assertTrue(recent.get() instanceof RecentSelectActivity);
        // Recent picks are grouped under one heading per unit kind: build, then supervisor, then
        // contractor.
        assertShows(recent.get(), "建设单位人员", "陈工   工程管理部 经理", "监理人员", "吴监理   专业监理工程师", "承建商人员", "李四   示范总包单位 项目经理");
    }

    /** A search finds people of the tree and picks them; the last five searches are kept, newest first, and can be deleted. */
    @Test
    public void searchPicksPeopleAndKeepsTheLastFiveSearches() throws Exception {
        ActivityController<?> picker = jump(host -> SelectUserJumpUtils.jumpToSelectUserActivity(host, false, SelectUserEnum.SC_CSR, new ArrayList<>()));
        click(picker.get().findViewById(R.id.llBuildUnit));
        ActivityController<?> build = next(picker.get());
        // Called for its check that the top level is on screen before the search opens; the
        // returned text is unused.
        shown(build.get(), "示范集团(3)");
        click(build.get().findViewById(R.id.tvSearch));
        ActivityController<?> finder = next(build.get());
        assertTrue(finder.get() instanceof SearchUserActivity);
        // Five searches are stored one by one, and each is awaited in SearchRecordTab before the
        // next. The short sleep keeps two searches from sharing a time, so the newest-first order
        // checked later is fixed.
        for (String word : new String[]{"陈", "集团", "监理", "部", "工"}) {
            search(finder.get().findViewById(R.id.etSearch), word);
            String w = word;
            assertTrue(waitFor(() -> LitePal.where("searchStr = ?", w).count(SearchRecordTab.class) == 1));
            Thread.sleep(5);
        }
        // A sixth search. With five kept, the oldest word, the first one, drops out.
        search(finder.get().findViewById(R.id.etSearch), "刘");
        assertShows(finder.get(), "人员", "刘工   工程管理部 工程师");
        // The results are filtered: the other build user, whom the first search matched, is absent
        // here.
        assertFalse(AppTestSupport.text(finder.get().getWindow().getDecorView()).contains("陈工"));
        tap(finder.get(), "刘工   工程管理部 工程师");
        assertShows(finder.get(), "已选1人");
        click(finder.get().findViewById(R.id.tvConfirm));
        // Confirming from the search screen answers with just the found person, id 2002.
        assertEquals(Arrays.asList("2002"), SelectedUserInfo.getId(picked.info.userList));

        // A fresh picker is walked to the search screen in one chain, to read the history the
        // first run left.
        ActivityController<?> build2 = next(jump(host -> SelectUserJumpUtils.jumpToSelectUserActivity(host, false, SelectUserEnum.SC_CSR, new ArrayList<>())).get(), R.id.llBuildUnit);
        ActivityController<?> history = next(build2.get(), R.id.tvSearch);
        // History lists the five newest words, newest first.
        assertShows(history.get(), "刘", "工", "部", "监理", "集团");
        // The first word is gone, because six searches were made and only five are kept.
        assertFalse(AppTestSupport.text(history.get().findViewById(R.id.llHistory)).contains("陈"));
        // find returns the TextView holding the word. Its parent is the row, which holds that
        // record's delete icon.
        View record = find(history.get().findViewById(R.id.revHistory), "监理");
        View row = (View) record.getParent();
        click(row.findViewById(R.id.ivDelete));
        // Waits until the stored record is removed before the list is laid out again.
        assertTrue(waitFor(() -> LitePal.where("searchStr = ?", "监理").count(SearchRecordTab.class) == 0));
        // The relayout lets the removed row disappear from the views that text() reads.
        layout(history.get());
        assertFalse(AppTestSupport.text(history.get().findViewById(R.id.llHistory)).contains("监理"));
    }

    /** The chosen people are reviewed by unit, one is removed, and the confirm answers with the rest. */
    @Test
    public void chosenPeopleAreReviewedBeforeConfirming() {
        // The preselection is loaded from the saved tree, so the picker receives the stored rows
        // for ids 2001 and 1002.
        List<CommonUserTab> chosen = new ArrayList<>(LitePal.where("organOrUserId in (?, ?)", "2001", "1002").find(CommonUserTab.class));
        ActivityController<?> picker = jump(host -> SelectUserJumpUtils.jumpToSelectUserActivity(host, false, SelectUserEnum.SC_CSR, chosen));
        assertShows(picker.get(), "已选2人");
        click(picker.get().findViewById(R.id.tvSelected));
        ActivityController<?> review = next(picker.get());
        assertTrue(review.get() instanceof SelectedUserActivity);
        // Review lines read the name followed by userDesc in brackets.
        assertShows(review.get(), "已选人员", "陈工(工程管理部 经理)", "李四(示范总包单位 项目经理)");
        // The build list shows because one chosen person belongs to the build unit.
        assertEquals(View.VISIBLE, review.get().findViewById(R.id.rlvBuild).getVisibility());
        View name = find(review.get().findViewById(R.id.rlvContractor), "李四(示范总包单位 项目经理)");
        // The delete icon sits two levels above the name view, inside the contractor row.
        click(((View) name.getParent().getParent()).findViewById(R.id.ivDelete));
        // Relayout so the removed person's row leaves the view tree before the text is read.
        layout(review.get());
        assertFalse(AppTestSupport.text(review.get().getWindow().getDecorView()).contains("李四"));
        click(review.get().findViewById(R.id.tvConfirm));
        // Only 2001 remains in the answer after the removal.
        assertEquals(Arrays.asList("2001"), SelectedUserInfo.getId(picked.info.userList));
        assertTrue(picker.get().isFinishing());
        // Only the confirmed person is stored as a recent pick.
        assertTrue(waitFor(() -> LitePal.count(RecentSelectTab.class) == 1));
    }

    /** Confirming nothing is refused; a single choice replaces the last; ids alone come back as people; group roles hide the other units. */
    @Test
    public void selectionRules() {
        // The flag is true here, with SC_ZGR and nothing chosen.
        ActivityController<?> picker = jump(host -> SelectUserJumpUtils.jumpToSelectUserActivity(host, true, SelectUserEnum.SC_ZGR, new ArrayList<>()));
        // Confirming with nothing chosen shows a toast and keeps the picker open.
        click(picker.get().findViewById(R.id.tvConfirm));
        assertEquals("请选择人员~", toast());
        assertFalse(picker.get().isFinishing());
        ActivityController<?> build = next(picker.get(), R.id.llBuildUnit);
        tap(build.get(), "示范集团(3)");
        tap(build.get(), "工程管理部(2)");
        tap(build.get(), "陈工   工程管理部 经理");
        tap(build.get(), "刘工   工程管理部 工程师");
        // Two people were tapped under single choice. The second replaced the first, so only 2002
        // comes back.
        click(build.get().findViewById(R.id.tvConfirm));
        assertEquals(Arrays.asList("2002"), SelectedUserInfo.getId(picked.info.userList));

        // This overload preselects by id. Both ids exist in TREE, so the picker opens with two
        // chosen.
        ActivityController<?> byId = jump(host -> SelectUserJumpUtils.jumpToSelectUserActivity(host, true, SelectUserEnum.SC_PCFZR, new ArrayList<>(), Arrays.asList("3001", "2001")));
        assertShows(byId.get(), "已选2人");
        click(byId.get().findViewById(R.id.tvConfirm));
        List<String> ids = SelectedUserInfo.getId(picked.info.userList);
        // Sorted before comparing, so only the set of ids is checked and not their order.
        // sort(null) uses natural String order.
        ids.sort(null);
        assertEquals(Arrays.asList("2001", "3001"), ids);

        // GI_CSR hides the supervisor and contractor entries and keeps the build entry.
        ActivityController<?> group = jump(host -> SelectUserJumpUtils.jumpToSelectUserActivity(host, false, SelectUserEnum.GI_CSR, new ArrayList<>()));
        assertEquals(View.GONE, group.get().findViewById(R.id.llContractorUnit).getVisibility());
        assertEquals(View.GONE, group.get().findViewById(R.id.llSupervisorUnit).getVisibility());
        assertEquals(View.VISIBLE, group.get().findViewById(R.id.llBuildUnit).getVisibility());
    }

    /** Runs a jump from a host screen and opens what it started. */
    private ActivityController<?> jump(Consumer<Activity> jump) {
        // A plain FragmentActivity, set up through its lifecycle, is the host the jump starts
        // from. It is not added to opened.
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        jump.accept(host);
        return next(host);
    }

    /** Taps the view and opens the screen it started. */
    private ActivityController<?> next(Activity from, int viewId) {
        click(from.findViewById(viewId));
        return next(from);
    }

    /** Opens the next screen the given one started, with its extras copied as Android delivers them. */
    private ActivityController<?> next(Activity from) {
        // Takes the next intent Robolectric recorded as started by this screen, and fails if there
        // is none.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        // Writing the intent to a Parcel and reading it back gives the new screen copied extras,
        // as delivery between activities does, rather than the caller's own objects.
        Parcel parcel = Parcel.obtain();
        next.writeToParcel(parcel, 0);
        // The read position is reset to the start before the intent is read back.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(copy.getComponent().getClassName());
            // setup runs create, start, resume and visible, with the copied intent as the
            // activity's intent.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, copy).setup();
            opened.add(controller);
            return controller;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Leaves the screen with the back key, as the user returns to the picker. */
    private static void leave(ActivityController<?> screen) {
        // finish is called before the lifecycle teardown, so the screen closes as finishing, the
        // way a back press leaves it.
        screen.get().finish();
        screen.pause().stop().destroy();
    }

    /**
     * Depth-first search of the view tree for the first TextView whose text equals the given
     * string exactly. Returns null when nothing matches.
     */
    private static View find(View root, String text) {
        // An exact match, so a label that only contains the text does not count.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View v = find(group.getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
