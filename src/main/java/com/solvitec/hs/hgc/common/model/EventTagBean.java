/*
 * Fixed text labels for app actions, grouped by feature module. Each label in the nested groups
 * starts with its module name and a colon, followed by the action. All labels are compile-time
 * constants, so they are inlined wherever they are read.
 */
package com.solvitec.hs.hgc.common.model;

public class EventTagBean {
    public static final String Login = "登录";
    public static final String Change_Project = "本地项目切换";
    public static final String Click_Service = "点击应用服务";
    public static final String outLogin = "退出登录";
    public static final String UPDATA_APP = "更新应用";

    public interface PLAN {
        String AUDIT  = "进度计划:审核";
        String REPORT = "进度计划:汇报";
    }

    public interface SC {
        String UPDATA = "现场检查:更新";
        String OPERATE = "现场检查:问题详情点击操作";
    }

    public interface EG {
        String AUDIT  = "EG:审核验收";
        String APPLY  = "EG:申请验收";
        String UPDATA = "EG:更新数据";
    }

    public interface SHOW_PLAN {
        String AUDIT  = "样板管理:审核";
        String APPLY = "样板管理:申请";
    }

    public interface MEASURE {
        String NORMAL_ADD  = "实测实量:普通模式新增测量";
        String APPLY = "实测实量:申请";
        String UPLOAD = "实测实量:上传";
        String Delete = "实测实量:删除草稿";
        String NOTIFY = "实测实量:通知整改人";
    }

}
