// Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml.transfer), which no registry serves here.
package com.tencent.cos.xml.transfer;

/**
 * 上传参数；应用只用默认值。
 */
public class TransferConfig {

    private TransferConfig() {
    }

    public static class Builder {
        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
