/*
 * Holds app-wide static settings: the app name, the base request URL, the debug flag and the local
 * file paths. init must run before any of these are read, since the paths and URL start out unset
 * or empty. init builds each path from the given base directory or from the external storage
 * Pictures folder. It then sets the URL and debug flag from the environment field, so a change to
 * environment takes effect only on a later init call.
 */
package com.cg.baseproject.model;

import android.os.Environment;

import com.cg.baseproject.configs.BaseProjectConfig;

import java.io.File;

public class AppConfig extends BaseProjectConfig {

    /**
     * app名称
     */
    public static final String APP_NAME = "hegongcheng";

    public static String Network_Url = "";    //请求基础URL

    public static boolean isDebug = false;

    /**
     * Defaults to RELEASE; init reads it to choose Network_Url and isDebug.
     */
    public static int environment = NetworkEnvironment.RELEASE;

    /**
     * 网络请求相关
     */
    public interface NetworkEnvironment {

        /**
         * These constants are the cases of the switch in init; any other value leaves Network_Url
         * and isDebug as they were.
         */
        int TEST = 0;/**1.测试环境*/

        int RELEASE = 1;/**2.发布环境*/

        int PRODUCE = 2;/**3.生产环境*/

        int DEVELOP = 3;/**4. 开发环境*/
    }

    /***文件路径集合*/
    public static String localImgPath; // 本地缓存图片路径

    public static String zipPath; // 下载zip包路径

    public static String filePath; // 资源文件路径

    public static String upLoadImgPath; // 上传图片路径

    public static String upLoadImgZip; // 上传图片压缩包路径

    /**
     * 初始化图片/数据/日志等需要的路径
     * @param baseDir 本地缓存图片所在的根目录
     */
    public static void init(String baseDir) {
        // The Pictures folder path is built by concatenating strings, so it ends in a slash and
        // the names below attach directly to it.
        String extDir = Environment.getExternalStorageDirectory() + "/Pictures/";
        //图片缓存路径
        String localImgPathExt = baseDir + File.separator + APP_NAME + "localImg";
        //下载resource路径
        String zipFilePathExt = extDir + APP_NAME + "download.zip";
        // This name is a literal with a leading dot and does not use APP_NAME.
        String filePathExt = extDir + ".hegongcheng" + "resource";
        //上传图片路径
        String upLoadImgPathExt = extDir + APP_NAME + "UploadImg";
        String upLoadImgZipExt = extDir + APP_NAME + "upload.zip";
        localImgPath = localImgPathExt;
        zipPath = zipFilePathExt;
        filePath = filePathExt;
        upLoadImgPath = upLoadImgPathExt;
        upLoadImgZip = upLoadImgZipExt;
        //针对环境信息，做出对应的变量赋值
        switch (environment) {
            case NetworkEnvironment.TEST:
                isDebug = true;
                Network_Url = "http://test.backend.example/";
                break;
            case NetworkEnvironment.RELEASE:
                isDebug = false;
                Network_Url = "http://backend.example/";
                break;
            case NetworkEnvironment.PRODUCE:
                isDebug = true;
                Network_Url = "http://203.0.113.10/";
                break;
            case NetworkEnvironment.DEVELOP:
                isDebug = true;
                Network_Url = "http://dev.backend.example/";
                break;
        }
    }
}
