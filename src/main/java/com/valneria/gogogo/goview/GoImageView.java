/*
 * An image view that shows raw resources stored in encrypted form. setImageResource reads the raw
 * bytes and decrypts them with AES in CBC mode, using the key and IV from CipherConfig. It then
 * decodes the result into a bitmap and sets it. Every call repeats the read and the decryption,
 * with no caching.
 */
package com.valneria.gogogo.goview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.InputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.core.CipherConfig;

public class GoImageView extends androidx.appcompat.widget.AppCompatImageView {


    public GoImageView(Context context) {
        super(context);
    }

    public GoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * 解密图片资源
     */
    public static byte[] decryptAes(byte[] encryptedData) {
        try {
            String keyParam = CipherConfig.aesKey;
            String ivParam = CipherConfig.aesIv;
            // getBytes with no charset uses the platform default, and the resulting byte length
            // sets the AES key size, which must be 16, 24 or 32 bytes.
            byte[] keyBytes = keyParam.getBytes();
            SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            IvParameterSpec iv = new IvParameterSpec(ivParam.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
            return cipher.doFinal(encryptedData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On any failure the input is returned unchanged, so a null from readRawResource comes
        // back as null.
        return encryptedData;
    }

    public static Bitmap decodeRawBitmap(Context context, int resId) {
        // 获取加密的图片资源
        byte[] encryptedData = readRawResource(context, resId);
        // 解密图片资源
        byte[] decryptedData = decryptAes(encryptedData);

        // A null here means the read failed. BitmapFactory also returns null for bytes it cannot
        // decode, so both paths can yield null.
        if (decryptedData != null) {
            // 将解密后的数据转换为 Bitmap
            return BitmapFactory.decodeByteArray(decryptedData, 0, decryptedData.length);
        }
        return null;
    }



    public static byte[] readRawResource(Context context, int resId) {
        try (InputStream inputStream = context.getResources().openRawResource(resId)) {
            // The buffer is sized from available() and filled by a single read call.
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            return buffer;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    @Override
    public void setImageResource(int resId) {
        // Any resId given here is treated as an encrypted raw resource, not as a drawable.
        super.setImageBitmap(decodeRawBitmap(getContext(), resId));
    }
}
