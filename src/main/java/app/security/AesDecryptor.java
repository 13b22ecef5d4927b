package app.security;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 解密工具类（使用 ECB/PKCS7Padding）
 */
public class AesDecryptor {
    /**
     * 使用 AES ECB 模式 + PKCS7Padding 解密字符串
     *
     * @param encryptedText 加密后的 Base64 字符串
     * @param keyString     密钥字符串（长度必须为 16 / 24 / 32）
     * @return 解密后的原始字符串，解密失败时返回 null
     */
    public static String decrypt(String encryptedText, String keyString) {
        try {
            SecretKeySpec key = new SecretKeySpec(keyString.getBytes("UTF-8"), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] decrypted = cipher.doFinal(Base64.decode(encryptedText, Base64.DEFAULT));
            return new String(decrypted);
        } catch ( Exception e) {
            e.printStackTrace();
        }
        return null;

    }
}
