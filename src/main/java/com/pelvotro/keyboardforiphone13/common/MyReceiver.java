/*
 * Reacts to a broadcast by starting StartBootActivity with the "boot" extra set to true, then
 * setting up the global image loader. initImageLoader is public and static, so it can be called
 * without a receiver instance.
 */
package com.pelvotro.keyboardforiphone13.common;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import com.pelvotro.keyboardforiphone13.keyboardUI.StartBootActivity;

public class MyReceiver extends BroadcastReceiver {
    public Context context;

    /**
     * Configures the shared ImageLoader singleton: one cached size per image in memory, MD5-hashed
     * disk cache file names, and the newest queued task served first.
     */
    public static void initImageLoader(Context context) {
        ImageLoader loader = ImageLoader.getInstance();
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(context);
        builder.threadPriority(3);
        builder.denyCacheImageMultipleSizesInMemory();
        builder.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        builder.tasksProcessingOrder(QueueProcessingType.LIFO);
        ImageLoaderConfiguration configuration = builder.build();
        loader.init(configuration);
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        Intent bootIntent = new Intent(context, StartBootActivity.class);
        // A receiver's context has no activity task, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        bootIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        bootIntent.putExtra("boot", true);
        context.startActivity(bootIntent);
        initImageLoader(this.context);
    }
}
