/*
 * Walks the app under Robolectric from its first screen to the home screen, printing each screen's
 * visible text through show. After every tap, follow opens the activity the previous screen
 * started. This fixes the order: privacy dialog, then login, then MainActivity. The optional
 * module step looks the code up in UserPermisionMgr's main permission list to get its display
 * name, then searches the visible lists for a row showing that name. A failed login or module
 * lookup prints a line and returns instead of failing an assertion.
 */
package com.solvitec.hs.hgc;

import static com.solvitec.hs.hgc.AppTestSupport.follow;
import static com.solvitec.hs.hgc.AppTestSupport.text;
import static com.solvitec.hs.hgc.AppTestSupport.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvitec.hs.hgc.app.main.activity.SplashActivity;
import com.solvitec.hs.hgc.app.main.main.MainActivity;
import com.solvitec.hs.hgc.common.controler.UserPermisionMgr;
import com.solvitec.hs.hgc.common.model.UserPermisionInfo;
import com.solvitec.hs.hgc.common.model.tab.UserPermisionTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The program's start under Robolectric, its host here (README: "Start"): starts the stand-in server,
 * launches SplashActivity and goes on as a user would — agrees to the privacy terms, logs in with the
 * seeded user (or -Dpassword=...), reaches the home tab — printing each screen's visible text. With
 * -Dmodule=CODE it taps that entry of the app-service grid and prints the screen it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRunner {

    @Test
    public void run() {
        // This must run before the splash screen is built, so the app's first requests already go
        // to the test server.
        AppTestSupport.pointAtServer();
        // setup drives the activity through create, start and resume. The privacy dialog it shows
        // on startup is therefore up for getLatestDialog.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        show("隐私政策 (SplashActivity)", privacy.getWindow().getDecorView());
        // Agreeing is what makes the splash screen start the next activity, which follow then
        // opens.
        privacy.findViewById(R.id.tv_agree).performClick();

        // The title uses the class name of whatever activity the splash screen started, because
        // that class is not fixed here.
        Activity login = follow(splash);
        show("登录 (" + login.getClass().getSimpleName() + ")", login.getWindow().getDecorView());
        ((EditText) login.findViewById(R.id.tv_qiye)).setText(AppTestSupport.BUSINESS_CODE);
        ((EditText) login.findViewById(R.id.tv_username)).setText(AppTestSupport.USER);
        ((EditText) login.findViewById(R.id.tv_pwd)).setText(System.getProperty("password", AppTestSupport.PASSWORD));
        login.findViewById(R.id.bt_login).performClick();
        // waitFor stops on either a finished login screen or a toast. A timeout after 10 s, or a
        // toast while the login screen stays open (for example a wrong password), prints the toast
        // text and ends the run.
        if (!waitFor(() -> login.isFinishing() || ShadowToast.getLatestToast() != null) || !login.isFinishing()) {
            System.out.println("== 登录未成功: " + ShadowToast.getTextOfLatestToast());
            return;
        }

        // The cast expects the login screen to have started MainActivity.
        MainActivity main = (MainActivity) follow(login);
        // settle runs the main looper for 2 s, so the home screen's background calls fill it in
        // before printing.
        AppTestSupport.settle();
        show("首页 (MainActivity)", main.getWindow().getDecorView());

        // If the module property is absent or empty, the run ends after the home screen.
        String module = System.getProperty("module");
        if (module != null && !module.isEmpty()) {
            // This opens the app-service grid before searching it.
            main.findViewById(R.id.ll_service).performClick();
            AppTestSupport.settle();
            // A module value that is not a number throws here.
            UserPermisionTab tab = find(Integer.parseInt(module));
            if (tab == null || !scrollAndClick(main.getWindow().getDecorView(), tab.moduleName)) {
                System.out.println("== 应用服务中没有模块 " + module);
                return;
            }
            // follow returns null when the tap started no activity. The newest toast is printed as
            // the likely reason.
            Activity opened = follow(main);
            if (opened == null) {
                System.out.println("== 模块 " + module + " 未打开界面: " + ShadowToast.getTextOfLatestToast());
                return;
            }
            AppTestSupport.settle();
            show(tab.moduleName + " (" + opened.getClass().getSimpleName() + ")", opened.getWindow().getDecorView());
        }
    }

    private static void show(String title, View root) {
        System.out.println("== " + title);
        System.out.print(text(root));
    }

    /**
     * Searches every module's children in order. The first matching code wins, and the result is
     * null when no entry matches.
     */
    private static UserPermisionTab find(int moduleCode) {
        for (UserPermisionInfo.UserModuleListBean module : UserPermisionMgr.getInstance().getMainPermision()) {
            for (UserPermisionTab tab : module.children) {
                if (tab.moduleCode == moduleCode) {
                    return tab;
                }
            }
        }
        return null;
    }

    /** Scrolls the lists of the screen, as a user looking for the entry would, until it can be tapped. */
    private static boolean scrollAndClick(View root, String name) {
        if (click(root, name)) {
            return true;
        }
        for (RecyclerView list : lists(root, new ArrayList<>())) {
            // A list without an adapter is skipped. The adapter is read again on every pass.
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                // A condition that is already true idles the main looper once and returns at once,
                // letting the scroll lay out its new rows before the search.
                AppTestSupport.waitFor(() -> true);
                if (click(root, name)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Depth-first and accumulating into found, so lists nested inside other lists' rows are
     * collected too. Hidden lists are left out.
     */
    private static List<RecyclerView> lists(View view, List<RecyclerView> found) {
        if (view instanceof RecyclerView && view.isShown()) {
            found.add((RecyclerView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /** Taps the grid item whose name is the given text. */
    private static boolean click(View view, String name) {
        // contentEquals compares against the CharSequence, so styled text still matches. isShown
        // skips copies of the name that are not on screen.
        if (view instanceof TextView && name.contentEquals(((TextView) view).getText()) && view.isShown()) {
            View item = view;
            // Climbs to the direct child of the enclosing RecyclerView, which is the row view the
            // adapter handles taps for. Outside any list it climbs to the topmost view.
            while (item.getParent() instanceof View && !(item.getParent() instanceof RecyclerView)) {
                item = (View) item.getParent();
            }
            // The first shown text that matches decides the result. performClick returns false
            // when that view has no click listener.
            return item.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), name)) {
                    return true;
                }
            }
        }
        return false;
    }
}
