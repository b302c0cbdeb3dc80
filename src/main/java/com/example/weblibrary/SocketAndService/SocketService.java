/*
 * Started service that opens the socket client's connection on a new background thread each time
 * it receives a start command. On Android O and later it also runs in the foreground under a
 * low-importance notification. onCreate runs before the first onStartCommand, so the notification
 * is in place before the first connect. onBind returns null, so clients cannot bind to it.
 */
package com.example.weblibrary.SocketAndService;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import app.common.Logger;
import app.common.SystemUtil;
import app.config.AppConfig;
import app.socket.SocketClient;

public class SocketService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        Logger.logInfo("SocketService onCreate");
        // Below Android O nothing is posted. From O on, a notification that names a channel needs
        // that channel to exist, so the channel is created first when it is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null && notificationManager.getNotificationChannel("service") == null) {
                notificationManager.createNotificationChannel(new NotificationChannel("service","服务通知", NotificationManager.IMPORTANCE_LOW));
            }

            // The built notification goes to startForeground with id 1, which keeps the service in
            // the foreground while it runs.
            Notification.Builder builder = new Notification.Builder(this);
            //设置通知标题
            builder.setContentTitle("服务正在运行");
            //设置通知内容
            builder.setContentText("连接中...");
            //设置通知图标
            builder.setSmallIcon(SystemUtil.getMipmapResId(AppConfig.context, "logo"));
            //设置通知渠道
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setChannelId("service");
            }
            //获取一个Notification实例
            Notification notification = builder.build();
            // 开始前台服务
            startForeground(1, notification);
        }
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        Logger.logInfo("SocketService onDestroy");
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.logInfo("SocketService onStartCommand");
        // onStartCommand runs on the main thread, so connect is called from a new thread instead;
        // every start command starts another thread calling connect on the same shared instance.
        new Thread(new Runnable() {
            @Override
            public void run() {
                SocketClient.Holder.instance.connect();
            }
        }).start();
        return super.onStartCommand(intent, flags, startId);
    }
}
