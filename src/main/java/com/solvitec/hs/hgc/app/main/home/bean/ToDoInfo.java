package com.solvitec.hs.hgc.app.main.home.bean;

public class ToDoInfo {
//    androidRedirect (string, optional): main/project/plan/PlanDetailsActivity根据ID传入相关ID,用于跳转 ,
//            businessRecordId (integer, optional): 业务ID ,
//    linkType (integer, optional): 1:web端可以跳转  0:web端不可以跳转 ,
//            moudleName (string, optional): 模块名称 ,
//            moudleType (integer, optional): 指令参考公共指令表 ,
//            sendTime (string, optional): 发送时间 ,
//    todoContent (string, optional): 待办内容 ,
//    todoTitle (string, optional): 待办标题 ,
//            todoType (string, optional): 业务类型:110采购计划、111采购合同、112验收单、113付款单,
    public String todoType;
    public int businessRecordId;//":79590,
    public String overTimeDetail;//":"超时9天4小时",
    public String androidRedirect;//":"main/project/plan/PlanDetailsActivity",
    public int moudleType;//9,  1实测实量
    public int linkType;//":0,
    public String moudleName;//":"待办转发",
    public String sendTime;//":"2019-03-18",
    public String todoContent;//":"（张三）提交【质量巡检】，请您尽快审核",
    public String todoTitle;//":"待办转发",
    public String busTypeName;//":"质量巡检"

}
