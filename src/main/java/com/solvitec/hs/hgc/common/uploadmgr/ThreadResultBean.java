/*
 * Mutable holder with public fields; code is 0 and msg is null until they are set.
 */
package com.solvitec.hs.hgc.common.uploadmgr;

/**
 * 同步线程的结果：code 3001 成功，其它为失败，msg 为错误信息
 */
public class ThreadResultBean {
    public int code;
    public String msg;
}
