/*
 * Tests the first screens: the splash's privacy-consent dialog on a first run and where agreeing
 * or refusing leads, the splash's route on later runs, and the login screen against the stub
 * server. A run counts as first while the "hegongcheng" preferences hold no false "isFirst", since
 * every read passes true as the default. Screens are built straight with Robolectric rather than
 * through MainTestSupport.open, and follow is used to move on to the screen a splash or login
 * started.
 */
package com.solvitec.hs.hgc.app.main;

import static com.solvitec.hs.hgc.AppTestSupport.follow;
import static com.solvitec.hs.hgc.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.cg.baseproject.BaseApplication;
import com.cg.baseproject.manager.UserMgr;
import com.solvitec.hs.hgc.AppTestSupport;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.main.activity.SplashActivity;
import com.solvitec.hs.hgc.app.main.activity.SplashWebView;
import com.solvitec.hs.hgc.app.main.login.LoginActivity;
import com.solvitec.hs.hgc.app.main.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** First-run privacy consent and the route after it, and login. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        // Runs before each test so that the requests the splash and login make go to the server
        // AppTestSupport points them at.
        AppTestSupport.pointAtServer();
    }

    @Test
    public void firstRunAsksForConsentThenOpensLogin() {
        // On a first run the splash shows its consent dialog during setup, so the latest dialog is
        // that one.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView content = dialog.findViewById(R.id.tv_content);
        // Characters 49 to 55 of the consent text must carry exactly one clickable link; if the
        // wording changes, this range has to move with it.
        ClickableSpan[] link = ((Spanned) content.getText()).getSpans(49, 55, ClickableSpan.class);
        assertEquals(1, link.length);

        // The link starts the in-app web page screen; only the started intent is checked, and the
        // page itself is never opened.
        link[0].onClick(content);
        assertEquals(SplashWebView.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // Agreeing must both lead to login and store isFirst as false, so that the next launch
        // skips the dialog.
        dialog.findViewById(R.id.tv_agree).performClick();
        assertTrue(follow(splash) instanceof LoginActivity);
        assertFalse(BaseApplication.getContext().getSharedPreferences("hegongcheng", 0).getBoolean("isFirst", true));
    }

    @Test
    public void disagreeClosesTheApp() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dis_agree).performClick();
        // Refusing finishes the splash and leaves isFirst true, so the dialog comes back on the
        // next launch.
        assertTrue(splash.isFinishing());
        assertTrue(BaseApplication.getContext().getSharedPreferences("hegongcheng", 0).getBoolean("isFirst", true));
    }

    @Test
    public void laterRunsGoToLoginOrToMain() {
        // commit writes synchronously, so the splash built on the next line already reads false.
        BaseApplication.getContext().getSharedPreferences("hegongcheng", 0).edit().putBoolean("isFirst", false).commit();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash moves on only once the main looper has run; two seconds of simulated time are
        // enough for it to start the next screen.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(follow(splash) instanceof LoginActivity);

        // With the login flag set, a second splash must start the main screen instead; only its
        // intent is checked.
        UserMgr.getInstance().setIsLogin(true);
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginKeepsTheTokenAndOpensMain() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, AppTestSupport.PASSWORD);
        // The right password goes to the stub server and the answer arrives later, so the test
        // waits for the login screen to finish before checking the stored login state and token.
        assertTrue(waitFor(login::isFinishing));
        assertTrue(UserMgr.getInstance().isLogin());
        assertNotNull(UserMgr.getInstance().getToken());
        assertTrue(follow(login) instanceof MainActivity);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, "wrong");
        // The server's own error text comes back in a toast, while the screen stays open and the
        // user stays logged out.
        assertTrue(waitFor(() -> ShadowToast.getLatestToast() != null));
        assertEquals("企业号、用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(UserMgr.getInstance().isLogin());
    }

    @Test
    public void emptyFieldsAreReportedInScreenOrder() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each click reports the first empty field only, so filling the fields one by one walks
        // through business code, user name and password in that order.
        login.findViewById(R.id.bt_login).performClick();
        assertEquals("请输入企业号", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.tv_qiye)).setText(AppTestSupport.BUSINESS_CODE);
        login.findViewById(R.id.bt_login).performClick();
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.tv_username)).setText(AppTestSupport.USER);
        login.findViewById(R.id.bt_login).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Fills in the seeded business code and user name plus the given password, then presses login.
     */
    private static void type(LoginActivity login, String password) {
        ((EditText) login.findViewById(R.id.tv_qiye)).setText(AppTestSupport.BUSINESS_CODE);
        ((EditText) login.findViewById(R.id.tv_username)).setText(AppTestSupport.USER);
        ((EditText) login.findViewById(R.id.tv_pwd)).setText(password);
        login.findViewById(R.id.bt_login).performClick();
    }
}
