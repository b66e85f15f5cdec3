package com.solvitec.hs.hgc.app.main.login;

/**
 * 图形验证码、短信验证码接口的返回对象；其内容目前没有界面读取
 */
public class LoginCodeEntity {
}
