/*
 * Wraps the standard DES cipher for three jobs: making a random key, encrypting or decrypting raw
 * bytes with a caller-held key in ECB mode, and turning a string into Base64 ciphertext in CBC
 * mode. The byte methods throw any cipher error to the caller, while encryptDES catches every
 * exception and returns null instead. Bytes from encrypt must go back through decrypt with the
 * same key bytes, since both build the same transformation string.
 */
package com.cg.baseproject.encryption;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DESUtils {

    /**
     * Static-only holder; throwing here also stops creation through reflection.
     */
    private DESUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 生成密钥
     *
     * @return 随机生成的DES密钥字节数组
     * @throws Exception
     */
    public static byte[] initKey() throws Exception {
        KeyGenerator generator = KeyGenerator.getInstance("DES");
        // DES keys carry 56 effective bits, and getEncoded returns them in the 8-byte form that
        // includes parity bits.
        generator.init(56);
        SecretKey secretKey = generator.generateKey();
        return secretKey.getEncoded();
    }

    /**
     * DES算法，加密
     *
     * @param data 待加密数据
     * @param key  加密私钥
     * @return 加密后的字节数组，一般结合Base64编码使用
     * @throws Exception
     */
    public static byte[] encrypt(byte[] data, byte[] key) throws Exception {
        SecretKeySpec securekey = new SecretKeySpec(key, "DES");
        // PKCS5 padding always adds 1 to 8 bytes, so a 5-byte input gives 8 bytes of output and an
        // 8-byte input gives 16.
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, securekey);
        return cipher.doFinal(data);
    }

    /**
     * DES算法，解密
     *
     * @param data 待解密数据
     * @param key  解密私钥
     * @return 解密后的字节数组
     * @throws Exception 异常
     */
    public static byte[] decrypt(byte[] data, byte[] key) throws Exception {
        SecretKeySpec securekey = new SecretKeySpec(key, "DES");
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        // doFinal throws when the input length is not a multiple of 8 or the padding does not
        // check out, as happens when the key differs from the one used to encrypt.
        cipher.init(Cipher.DECRYPT_MODE, securekey);
        return cipher.doFinal(data);
    }

    /**
     * 加密
     *
     * @param content 需要加密的内容
     * @param key     加密的密码，同时用作IV
     * @return Base64编码的密文，失败时返回null
     */
    public static String encryptDES(String content, String key) {
        try {
            // The same bytes act as key and IV, and a DES IV must be 8 bytes, so the key string's
            // encoding in the platform default charset must be 8 bytes long or init throws and
            // null is returned.
            byte[] raw = key.getBytes();
            IvParameterSpec iv = new IvParameterSpec(raw);
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "DES");
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS7Padding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
            byte[] encrypted = cipher.doFinal(content.getBytes());
            // Base64.DEFAULT wraps lines at 76 characters and ends with a newline, so whoever
            // decodes the string must accept line breaks.
            String base64String = Base64.encodeToString(encrypted, Base64.DEFAULT);
            return base64String;
        } catch (Exception e) {
            // Null content or key also ends up here, since the NullPointerException is caught like
            // any other exception.
            System.out.println("DESUtils::encryptDES:" + e.fillInStackTrace());
            return null;
        }
    }
}
