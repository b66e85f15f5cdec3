package com.solvitec.hs.hgc.app.web.entity;

import java.util.List;

/**
 * H5 获取权限
 */

public class H5GetAuthEntity {

    /**
     * 权限Code
     */
    public List<Integer> authCodes;

}
