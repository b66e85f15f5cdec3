/*
 * Request parameter holding one project id, given to the constructor.
 */
package com.solvitec.hs.hgc.httpparam;

/**
 * 按项目请求的参数
 */
public class ProjectIdParam {
    public int busProjectId;

    public ProjectIdParam(int busProjectId) {
        this.busProjectId = busProjectId;
    }
}
