/*
 * Installs itself as the process-wide uncaught-exception handler, reports each crash to analytics,
 * shows a toast, then schedules CrashActivity to start with the exception message and kills the
 * process. init must run first: it stores the Context used for the report, the toast and the
 * alarm, and keeps the previous default handler.
 */
package com.zalletia.edu.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.zalletia.edu.views.ui.activities.comm.CrashActivity;

/**
 * crash处理器
 *
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
	private static final String TAG = "CrashHandler";

    //系统默认的异常处理器
    private Thread.UncaughtExceptionHandler defaultHandler;
    private static CrashHandler INSTANCE = new CrashHandler();
    private Context context;
    
    private CrashHandler(){}
    //获取单例对象
    public static CrashHandler getInstance() {

        return INSTANCE;
    }
    public void init(Context ctx){
        this.context = ctx;
        // Saving the previous default before replacing it lets uncaughtException fall back to it.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        LogUtil.logDebug("crash Init");

    }
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        //上报错误日志
        MobclickAgent.reportError(context, ex);
        ex.printStackTrace();
        // handleException answers false only for a null throwable, so the fallback runs only in
        // that case and only when a previous handler exists; every real exception takes the
        // restart path.
        if(!handleException(ex) && defaultHandler != null){
            //交给系统默认的异常处理器
            defaultHandler.uncaughtException(thread,ex);
        }else{
        	
            //捕获异常后首先睡眠1秒，因为需要弹toast异常对话框
        	try {
                // The toast runs on its own thread, so this pause gives it time to appear before
                // the process is killed.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        	AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(context, CrashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("crash", ex.getMessage());
            // FLAG_ONE_SHOT lets the intent fire once. The alarm 10 ms ahead relaunches
            // the app on CrashActivity, which shows the message, after this process dies.
            PendingIntent restartIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT);
            //重启应用
            manager.set(AlarmManager.RTC, System.currentTimeMillis() + 10, restartIntent);
            //退出应用程序
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(0);
            System.gc();//通知垃圾回收线程，盘回收
        }

    }
   /**
    * 处理异常
    */
    private boolean handleException(Throwable ex) {

        if (ex == null) {
            return false;
        }
        new Thread() {
            @Override
            public void run() {
                // A plain thread has no Looper, and Toast needs one; prepare creates it and loop
                // keeps the thread processing so the toast can display.
                Looper.prepare();
                Toast.makeText(context, "很抱歉，应用程序出现错误", Toast.LENGTH_LONG).show();

                Looper.loop();

            }
        }.start();

        return true;
    }
}
