package com.raltedor.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads config files from assets.
 */
public class AssetsUtils {

    /**
     * The asset's text, or "" when it can't be read, which new JSONObject then rejects.
     */
    public static String getJson(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            LogUtils.d("读取 " + fileName + " 失败 : " + e.getMessage());
            return "";
        }
    }
}
