/*
 * Upload response: a code, a message, and a tmpPath reached through data.
 */
package com.solvitec.hs.hgc.common.model;

public class HttpEntity_UploadResource {
    public int code;
    public String msg;
    public Data data;

    public static class Data{
        public String tmpPath;
    }
}
