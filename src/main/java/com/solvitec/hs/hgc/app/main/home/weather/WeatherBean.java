package com.solvitec.hs.hgc.app.main.home.weather;

/**
 * 单个位置的天气，status 为 "ok" 时 now 有效
 */
public class WeatherBean {

    public String status;
    public Now now;

    /**
     * 实况天气
     */
    public static class Now {
        public String cond_txt;  //天气描述
        public String tmp;       //温度
        public int cond_code;    //天气代码
    }
}
