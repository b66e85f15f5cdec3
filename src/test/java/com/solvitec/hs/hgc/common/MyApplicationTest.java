package com.solvitec.hs.hgc.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.cg.baseproject.litepay.LitePal;
import com.cg.baseproject.model.AppConfig;
import com.elvishew.xlog.XLog;
import com.hl.utils.XLogUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** MyApplication.onCreate runs whole on the stand-ins of the outside SDKs. */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void theApplicationStartsEveryPartUpToTheLog() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertSame(app.getApplicationContext(), MyApplication.getContext());
        // The default environment's address (runs point it at the stand-in server afterwards).
        assertEquals("http://backend.example/", AppConfig.Network_Url);
        assertTrue(LitePal.getDatabase().isOpen());
        // The push service is not there: no device token.
        assertNull(app.umToken);
        // The log set up last writes to today's file.
        XLog.i("启动检查");
        String log = new String(Files.readAllBytes(XLogUtil.INSTANCE.getLogFile().toPath()), StandardCharsets.UTF_8);
        assertTrue(log, log.contains("启动检查"));
    }
}
