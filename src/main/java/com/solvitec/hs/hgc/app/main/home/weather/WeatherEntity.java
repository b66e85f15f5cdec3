package com.solvitec.hs.hgc.app.main.home.weather;

import java.util.List;

/**
 * 天气接口（和风天气 s6 now）返回对象，HeWeather6 的第一项为当前位置
 */
public class WeatherEntity {

    public List<WeatherBean> HeWeather6;
}
