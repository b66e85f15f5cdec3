package com.solvitec.hs.hgc.app.routine.noticeDetail;

/**
  * <pre>
  * desc   : 通知单详情 请求参数封装
  * </pre>
  */

public class NoticeDetailParam {
}
