package config;

import android.os.Environment;

/**
 * 本地文件路径
 */
public class AppConfig {
    /**
     * 模型文件下载目录
     */
    public static final String MODEL_PATH = Environment.getExternalStorageDirectory().getPath() + "/mudtab/model";
}
