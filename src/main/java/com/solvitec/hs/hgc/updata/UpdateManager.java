package com.solvitec.hs.hgc.updata;

/**
 * 应用更新状态
 */
public class UpdateManager {
    /**
     * 安装包是否正在下载（下载结束时由 MainActivity 收到 10001 后置为 false）
     */
    public static boolean isLoading = false;
}
