/*
 * Sets up a JavaScript-enabled WebView whose pages reach native features through one exposed
 * bridge object. Each void bridge method wraps its work, JSON parsing included, in a Runnable
 * posted to the view, so UI, intents and listener calls run on the main thread; getAuth and
 * getData instead answer directly on the bridge thread. setUrl has to run before any link is
 * followed, because it records the site that shouldOverrideUrlLoading compares against. save
 * chains a permission request, a download or data-URL decode, a file write and a media scan, while
 * back can post a refresh event that every attached bridge view reloads on.
 */
package com.solvitec.hs.hgc.app.web;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.util.AttributeSet;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.manager.WebViewManager;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tbruyelle.rxpermissions2.Permission;
import com.solvitec.hs.hgc.app.main.MainJumpUtils;
import com.solvitec.hs.hgc.app.web.entity.H5BackEntity;
import com.solvitec.hs.hgc.app.web.entity.H5CallEntity;
import com.solvitec.hs.hgc.app.web.entity.H5DataEntity;
import com.solvitec.hs.hgc.app.web.entity.H5GetAuthEntity;
import com.solvitec.hs.hgc.app.web.entity.H5NewPageEntity;
import com.solvitec.hs.hgc.app.web.entity.H5PreviewImageEntity;
import com.solvitec.hs.hgc.app.web.entity.H5SaveContactsEntity;
import com.solvitec.hs.hgc.app.web.entity.H5SaveFileEntity;
import com.solvitec.hs.hgc.app.web.entity.H5SaveImgEntity;
import com.solvitec.hs.hgc.app.web.entity.H5SendSmsEntity;
import com.solvitec.hs.hgc.app.web.entity.H5SetNavEntity;
import com.solvitec.hs.hgc.app.web.entity.H5ShowPhotosEntity;
import com.solvitec.hs.hgc.app.web.entity.H5ToastEntity;
import com.solvitec.hs.hgc.common.controler.PermissionsMgr;
import com.solvitec.hs.hgc.common.controler.PicMgr;
import com.solvitec.hs.hgc.common.controler.UserPermisionMgr;
import com.solvitec.hs.hgc.common.model.AndroidtoJsInterface;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.network.RequestBusiness;
import com.solvitec.hs.hgc.utils.JsonHelper;
import com.solvitec.hs.hgc.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

/**
 * WebView with the H5 bridge. Pages call the methods of the "androidJs" object, each with the
 * JSON of its app/web/entity/H5*Entity message: setNav, back, newPage, toast, call, sendSms,
 * saveContacts, saveImg, saveFile, previewImage, showPhotos, getAuth (returns the granted codes as
 * a JSON array), getData (returns H5DataEntity with the value of the user field named by key),
 * meeting; plus getToken. setNav and back go to the host's OnBridgeListener; without one, back
 * closes the screen. Messages arrive on a background thread and are handled on the main thread.
 * Links stay in the view only on the site of the page setUrl opened; other links go to the system.
 */
public class BaseBridgeView extends WebView {

    /**
     * 由承载页面处理的消息
     */
    public interface OnBridgeListener {
        /**
         * Called on the main thread with the entity parsed from the page's JSON.
         */
        void onSetNav(H5SetNavEntity entity);

        /**
         * Receives a non-null entity, because the bridge substitutes a new H5BackEntity when
         * parsing yields null.
         */
        void onBack(H5BackEntity entity);
    }

    /**
     * Set by the host; while it is null, setNav messages are dropped and back finishes the
     * Activity itself.
     */
    private OnBridgeListener bridgeListener;

    /**
     * 承载页面所开页面的站点（scheme://host:port/），桥只给它的页面用
     */
    private String site;

    public BaseBridgeView(Context context) {
        this(context, null);
    }

    public BaseBridgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebViewManager webViewManager = new WebViewManager(this);
        webViewManager.enableJavaScript();
        webViewManager.enableJavaScriptOpenWindowsAutomatically();
        //承载页面所开站点的链接在当前页打开，其它站点的链接交给系统打开
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A plain prefix match on the recorded site: a link that differs in scheme, host
                // or port goes to ACTION_VIEW, while any path on the same site loads here. Both
                // branches return true, so the WebView never loads a link on its own.
                if (url.startsWith(site)) {
                    view.loadUrl(url);
                } else {
                    // Goes through startIntent, so a link no app can open ends in a toast rather
                    // than an exception.
                    startIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                return true;
            }
        });
        // Pages reach this object as window.androidJs, and only its methods marked
        // @JavascriptInterface can be called from script.
        addJavascriptInterface(new BridgeInterface(), "androidJs");
    }

    public void setOnBridgeListener(OnBridgeListener listener) {
        this.bridgeListener = listener;
    }

    public void setUrl(String url) {
        Uri uri = Uri.parse(url);
        // Keeps scheme and authority (host, plus port and user info when present) and drops path
        // and query, so every page on the same host counts as the site.
        site = uri.getScheme() + "://" + uri.getAuthority() + "/";
        loadUrl(url);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // EventBus throws when an object registers twice, so the guard lets the view be attached
        // again safely.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering on detach stops a detached view from reloading and releases EventBus's
        // reference to it.
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * 其它页面返回并要求刷新时重新加载
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        // Every attached bridge view receives this event, so one page's back with refresh reloads
        // all of them.
        if (event.code == EventBusTag.JSBridge.REFRESH_WEB) {
            reload();
        }
    }

    private void back(H5BackEntity entity) {
        // With a host listener the host decides what back means; without one the view finishes its
        // Activity, and with a non-Activity context nothing closes.
        if (bridgeListener != null) {
            bridgeListener.onBack(entity);
        } else if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
        // back runs on the main thread, so MAIN-mode subscribers get the event right away, while
        // this view is still registered and reloads along with the others.
        if (entity.isRefresh == 1) {
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.JSBridge.REFRESH_WEB));
        }
    }

    private void startIntent(Intent intent) {
        // Catches ActivityNotFoundException and any other failure to start the intent, turning it
        // into a toast.
        try {
            getContext().startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showShort("没有可用的应用");
        }
    }

    /**
     * Asks for storage permission, then downloads url (or decodes a data: URL) into the public
     * folder and reports the result.
     */
    private void save(final String url, final String folder, final String fileName, final String doneMsg) {
        // The permission helper needs a FragmentActivity; with any other context the save silently
        // does nothing.
        if (!(getContext() instanceof FragmentActivity)) {
            return;
        }
        PermissionsMgr.getInstance().requestPermissions((FragmentActivity) getContext(), new PermissionsMgr.OnPermissionsListener() {
            @Override
            public void accept(Permission permission) {
                // Built only after the grant, inside a public Environment folder such as Pictures
                // or Download, under the name the caller passed.
                final File file = new File(Environment.getExternalStoragePublicDirectory(folder), fileName);
                Observable<File> saving;
                // A data: URL is decoded locally, so data:image/png;base64,<payload> decodes
                // <payload>; any other URL is fetched through the app's download API.
                if (url.startsWith("data:")) {
                    saving = Observable.fromCallable(new java.util.concurrent.Callable<File>() {
                        @Override
                        public File call() throws Exception {
                            // The text after the first comma is decoded; with no comma indexOf
                            // gives -1 and the whole string is decoded. A decode failure errors
                            // the Observable.
                            byte[] bytes = Base64.decode(url.substring(url.indexOf(',') + 1), Base64.DEFAULT);
                            return write(new java.io.ByteArrayInputStream(bytes), file);
                        }
                    });
                } else {
                    // Writing inside map means a failed write errors the stream and reaches
                    // onError just as a failed download does.
                    saving = RequestBusiness.getInstance().getAPI().downLoadFile(url).map(new Function<ResponseBody, File>() {
                        @Override
                        public File apply(ResponseBody body) throws Exception {
                            return write(body.byteStream(), file);
                        }
                    });
                }
                RequestBusiness.getInstance().toSubscribeObject(saving, new CustomSubscriber<>(new SubscriberOnNextListener<File>() {
                    @Override
                    public void onNext(File saved) {
                        // The media-scan broadcast makes the new file visible to gallery and file
                        // apps without waiting for a rescan.
                        getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(saved)));
                        ToastUtils.showShort(doneMsg);
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        ToastUtils.showShort("保存失败");
                    }
                }));
            }

            @Override
            public void refuse(Permission permission) {
                // A refusal only shows a toast and the save is not retried.
                ToastUtils.showShort("请授予存储权限");
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Shared by both save branches; it consumes the stream to its end and closes it.
     */
    private static File write(InputStream is, File file) throws Exception {
        // The mkdirs result is ignored, so a folder that cannot be created surfaces as an
        // exception from FileOutputStream.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        // Both is and os are closed even when the copy throws, and the exception still propagates
        // to the caller.
        try (is; OutputStream os = new FileOutputStream(file)) {
            // Copies in 4 KB chunks; read returns -1 at end of stream and may fill less than the
            // buffer, hence write(buf, 0, len).
            byte[] buf = new byte[4096];
            int len;
            while ((len = is.read(buf)) != -1) {
                os.write(buf, 0, len);
            }
        }
        return file;
    }

    /**
     * JS 调用的方法
     */
    private class BridgeInterface extends AndroidtoJsInterface {

        @JavascriptInterface
        public void setNav(final String json) {
            // JavaScript calls arrive on a WebView background thread, and post hands the work to
            // the main thread.
            post(new Runnable() {
                @Override
                public void run() {
                    // Without a host listener the navigation settings are ignored.
                    if (bridgeListener != null) {
                        bridgeListener.onSetNav(JsonHelper.fromJson(json, H5SetNavEntity.class));
                    }
                }
            });
        }

        @JavascriptInterface
        public void back(final String json) {
            post(new Runnable() {
                @Override
                public void run() {
                    H5BackEntity entity = JsonHelper.fromJson(json, H5BackEntity.class);
                    // An empty or unparseable message still goes back, using the field values of a
                    // new H5BackEntity.
                    BaseBridgeView.this.back(entity == null ? new H5BackEntity() : entity);
                }
            });
        }

        @JavascriptInterface
        public void newPage(final String json) {
            post(new Runnable() {
                @Override
                public void run() {
                    H5NewPageEntity entity = JsonHelper.fromJson(json, H5NewPageEntity.class);
                    // Opens a new screen for the given URL, passing the title and hiddenNavBar on
                    // as the page sent them.
                    MainJumpUtils.jumpToBridgeActivity(getContext(), entity.title, entity.url, entity.hiddenNavBar);
                }
            });
        }

        @JavascriptInterface
        public void toast(final String json) {
            post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShort(JsonHelper.fromJson(json, H5ToastEntity.class).toastMsg);
                }
            });
        }

        @JavascriptInterface
        public void call(final String json) {
            post(new Runnable() {
                @Override
                public void run() {
                    String phone = JsonHelper.fromJson(json, H5CallEntity.class).phone;
                    // ACTION_DIAL only fills in the dialer, so no call permission is needed and
                    // the user places the call.
                    startIntent(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                }
            });
        }

        @JavascriptInterface
        public void sendSms(final String json) {
            post(new Runnable() {
                @Override
                public void run() {
                    String phone = JsonHelper.fromJson(json, H5SendSmsEntity.class).phoneNumber;
                    // smsto: opens a message composer addressed to the number; nothing is sent
                    // automatically.
                    startIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone)));
                }
            });
        }

        @JavascriptInterface
        public void saveContacts(final String json) {
            post(new Runnable() {
                @Override
                public void run() {
                    // Opens the system form for inserting a contact, with the phone number
                    // prefilled; the user saves it.
                    Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
                    intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
                    intent.putExtra(ContactsContract.Intents.Insert.PHONE, JsonHelper.fromJson(json, H5SaveContactsEntity.class).mobile);
                    startIntent(intent);
                }
            });
        }

        @JavascriptInterface
        public void saveImg(final String json) {
            post(new Runnable() {
                @Override
                public void run() {
                    String image = JsonHelper.fromJson(json, H5SaveImgEntity.class).image;
                    // Names the file IMG_<millis>.jpg, so saves made in different milliseconds
                    // never collide; the .jpg suffix is used whatever the image type.
                    save(image, Environment.DIRECTORY_PICTURES, "IMG_" + System.currentTimeMillis() + ".jpg", "图片已保存到相册");
                }
            });
        }

        @JavascriptInterface
        public void saveFile(final String json) {
            post(new Runnable() {
                @Override
                public void run() {
                    H5SaveFileEntity entity = JsonHelper.fromJson(json, H5SaveFileEntity.class);
                    // The page's fileName becomes the file name inside the Downloads folder as it
                    // is.
                    save(entity.fileUrl, Environment.DIRECTORY_DOWNLOADS, entity.fileName, "文件已保存到下载目录");
                }
            });
        }

        @JavascriptInterface
        public void previewImage(final String json) {
            post(new Runnable() {
                @Override
                public void run() {
                    H5PreviewImageEntity entity = JsonHelper.fromJson(json, H5PreviewImageEntity.class);
                    // An empty image list does nothing, and index is passed to the viewer as the
                    // page sent it.
                    if (ListUtils.isNotEmpty(entity.imgs)) {
                        PicMgr.getInstance().showBigImage(getContext(), entity.index, entity.imgs);
                    }
                }
            });
        }

        @JavascriptInterface
        public void showPhotos(final String json) {
            post(new Runnable() {
                @Override
                public void run() {
                    H5ShowPhotosEntity entity = JsonHelper.fromJson(json, H5ShowPhotosEntity.class);
                    if (ListUtils.isNotEmpty(entity.urls)) {
                        // Opens the same viewer as previewImage, but takes the list from urls
                        // instead of imgs.
                        PicMgr.getInstance().showBigImage(getContext(), entity.index, entity.urls);
                    }
                }
            });
        }

        /**
         * @return JSON array of the requested codes the user holds
         */
        @JavascriptInterface
        public String getAuth(String json) {
            // Runs on the bridge thread and returns a value, so the page receives the string
            // synchronously.
            List<Integer> granted = new ArrayList<>();
            H5GetAuthEntity entity = JsonHelper.fromJson(json, H5GetAuthEntity.class);
            if (entity != null && ListUtils.isNotEmpty(entity.authCodes)) {
                // Keeps the request's order and duplicates: codes [3, 5, 3] with only 3 granted
                // return [3, 3].
                for (Integer code : entity.authCodes) {
                    if (UserPermisionMgr.getInstance().getItemPermision(code)) {
                        granted.add(code);
                    }
                }
            }
            // A missing, empty or unparseable request yields an empty array.
            return JsonHelper.toJson(granted);
        }

        /**
         * @return H5DataEntity with value set to the current user's field named by key (e.g.
         * token, userId, projectId, userName), or no value for an unknown key
         */
        @JavascriptInterface
        public String getData(String json) {
            H5DataEntity entity = JsonHelper.fromJson(json, H5DataEntity.class);
            if (entity == null) {
                entity = new H5DataEntity();
            }
            // Round-trips the user object through JSON, so any field can be looked up by its
            // serialized name.
            JsonObject user = JsonHelper.fromJson(JsonHelper.toJson(UserMgr.getInstance().getUserInfo()), JsonObject.class);
            // A missing user or a null key leaves the value null.
            JsonElement value = user == null || entity.key == null ? null : user.get(entity.key);
            // JSON null and absent fields both map to null, and numbers or booleans come back as
            // strings, so 12 becomes "12".
            entity.value = value == null || value.isJsonNull() ? null : value.getAsString();
            // The request entity is echoed back with value filled in, so its key and any other
            // declared fields return as sent.
            return JsonHelper.toJson(entity);
        }

        @JavascriptInterface
        public void meeting(String json) {
            post(new Runnable() {
                @Override
                public void run() {
                    // Only shows a notice; the message content is never parsed.
                    ToastUtils.showShort("暂不支持视频会议");
                }
            });
        }
    }
}
