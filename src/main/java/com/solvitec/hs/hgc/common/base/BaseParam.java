/*
 * Request base whose instances each start with their own fresh PageParam.
 */
package com.solvitec.hs.hgc.common.base;

public class BaseParam {
    public PageParam page = new PageParam();

}
