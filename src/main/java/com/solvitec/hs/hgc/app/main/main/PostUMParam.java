/*
 * Request body for registering a device's push token; MainPresenter.requestUMInfo fills every
 * field through the constructor.
 */
package com.solvitec.hs.hgc.app.main.main;

public class PostUMParam {




    public String deviceToken;

    public String systemType;

    public String systemName;

    public String systemVersion;

    public String deviceImei;

    public String deviceName;


    /**
     * Arguments are stored in the given order, and none of them is checked for null or empty.
     */
    public PostUMParam(String deviceToken, String systemType, String systemName, String systemVersion, String deviceImei, String deviceName) {
        this.deviceToken = deviceToken;
        this.systemType = systemType;
        this.systemName = systemName;
        this.systemVersion = systemVersion;
        this.deviceImei = deviceImei;
        this.deviceName = deviceName;
    }
}
