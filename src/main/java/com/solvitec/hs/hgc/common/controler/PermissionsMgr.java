/*
 * Requests Android runtime permissions through RxPermissions and forwards each granted one to an
 * OnPermissionsListener. Denied results, with or without the never-ask-again choice, reach no
 * callback.
 */
package com.solvitec.hs.hgc.common.controler;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class PermissionsMgr {

    private static PermissionsMgr mgr;

    public static synchronized PermissionsMgr getInstance() {
        if (null == mgr)
            return new PermissionsMgr();
        return mgr;
    }

    private PermissionsMgr() {
    }

    public void requestPermissions(FragmentActivity activity, OnPermissionsListener listener, String... permissions) {

        // requestEach emits one Permission per requested name, so accept can run several times for
        // one request, once per granted permission.
        new RxPermissions(activity)
                .requestEach(permissions)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // `permission.name` is granted !
                            if (null != listener) {
                                listener.accept(permission);
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // Denied permission without ask never again
                        } else {
                            // Denied permission with ask never again
                        }
                    }
                });
    }


    /*
     *
     *  权限请求结果的接口回调
     * */
    public static abstract class OnPermissionsListener {

        /**
         * Abstract, so every listener must implement it, though requestPermissions never calls it.
         */
        public abstract void refuse(Permission permission);

        public void refuseAndNotNotify() {

        }

        /**
         * Called by requestPermissions for each granted permission; the default does nothing.
         */
        public void accept(Permission permission) {

        }
    }
}
