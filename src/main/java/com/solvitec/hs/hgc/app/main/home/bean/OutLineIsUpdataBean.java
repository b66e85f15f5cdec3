/*
 * Offline sync state for each module, coded with the constants below: 0 not updated, 2 update
 * available, 3 offline data waiting to upload.
 */
package com.solvitec.hs.hgc.app.main.home.bean;

public class OutLineIsUpdataBean {

    public static final int Not_Updata = 0;//未更新
    public static final int Need_Updata = 2;//需要更新
    public static final int Need_Upload = 3;//需要上传

    public int SCIsUpData;//0:未更新、2：可更新、3：有离线数据可上传
    public int GIIsUpData;//0:未更新、2：可更新、3：有离线数据可上传
    public int EGIsUpData;//0:未更新、2：可更新、3：有离线数据可上传
    public int TIIsUpData;//0:未更新、2：可更新、3：有离线数据可上传
    public int MeasureIsUpData;//0:未更新、2：可更新、3：有离线数据可上传
    public int baseDataIsDown;//0-不需要，2-需要
}
