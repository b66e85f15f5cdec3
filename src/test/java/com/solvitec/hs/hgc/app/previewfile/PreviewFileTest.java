/*
 * This test opens the file preview twice from one host, with the same HTML URL and two file names.
 * The .png name shows the image view and hides the document view. The .pdf name shows the document
 * view and downloads the file to external storage under the package name, "docs" and the file
 * name. The downloaded bytes are compared with StubServer's file on disk, so the kind of view
 * follows the name and not the content.
 */
package com.solvitec.hs.hgc.app.previewfile;

import static com.solvitec.hs.hgc.AppTestSupport.waitFor;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.closeAll;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.open;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.openNext;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.solvitec.hs.hgc.AppTestSupport;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.main.MainJumpUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Preview a file — an image is shown, a document is downloaded for the reader. */
@RunWith(RobolectricTestRunner.class)
public class PreviewFileTest {

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void anImageIsShownAndADocumentIsDownloadedForTheReader() throws Exception {
        String url = AppTestSupport.pointAtServer() + "resources/app/yszc.html";
        FragmentActivity host = open(FragmentActivity.class, new Intent());
        // The .png name alone selects the image view, even though the URL serves HTML.
        MainJumpUtils.jumpToPreviewFileActivity(host, "现场照片.png", url);
        Activity image = openNext();
        assertEquals(View.VISIBLE, image.findViewById(R.id.ivImg).getVisibility());
        assertEquals(View.GONE, image.findViewById(R.id.mDocView).getVisibility());

        MainJumpUtils.jumpToPreviewFileActivity(host, "主体结构施工方案.pdf", url);
        Activity document = openNext();
        assertEquals(View.VISIBLE, document.findViewById(R.id.mDocView).getVisibility());
        // The download is expected under external storage at package name, "docs", then the file
        // name.
        File cached = new File(Environment.getExternalStorageDirectory(), document.getPackageName() + "/docs/主体结构施工方案.pdf");
        // The wait lasts until the download has written at least one byte.
        assertTrue(waitFor(() -> cached.length() > 0));
        // The cached bytes must equal the data file that StubServer serves for this URL.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/resources/app/yszc.html")), Files.readAllBytes(cached.toPath()));
    }
}
