// Stand-in for the Umeng SDK (common/analytics/push/share), which no registry serves here: nothing is sent.
package com.umeng.message.entity;

import org.json.JSONObject;

/**
 * 一条推送消息：raw 为原始 JSON，custom 为其中 body.custom 的内容。
 */
public class UMessage {

    public String custom;
    private final JSONObject raw;

    public UMessage(JSONObject raw) {
        this.raw = raw;
        JSONObject body = raw.optJSONObject("body");
        this.custom = body == null ? null : body.optString("custom", null);
    }

    public JSONObject getRaw() {
        return raw;
    }
}
