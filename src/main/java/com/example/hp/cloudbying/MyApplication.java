/*
 * Sets up the shared image loader with the library's default configuration when the application
 * process starts.
 */
package com.example.hp.cloudbying;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 应用入口：初始化图片加载框架
 */
public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Init runs only when the singleton has not been configured yet.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        }
    }
}
