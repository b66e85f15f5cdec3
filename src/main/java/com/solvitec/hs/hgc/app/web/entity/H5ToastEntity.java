package com.solvitec.hs.hgc.app.web.entity;

/**
 * H5 Toast
 */

public class H5ToastEntity {

    /**
     * toast Msg
     */
    public String toastMsg;

}
