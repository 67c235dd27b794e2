/*
 * Drives a seconds countdown on a TextView through this Handler's message queue: startCountdown
 * posts a task that lowers the count, shows it and reposts itself each second, and resetCountdown
 * restores the label and clickability.
 */
package com.zalletia.edu.util;

import android.os.Handler;
import android.widget.TextView;

/**
 * 带倒计时的Handler
 */
public class CountdownHandler extends Handler {
    private int secondsLeft = 60;

    private TextView textView;

    Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // The first run comes at once from post, so the label shows 59s right away; the
            // sixtieth run reaches 0 and resets instead of reposting.
            secondsLeft--;
            if (secondsLeft == 0) {
                resetCountdown();
            } else {
                textView.setText(String.format("%ds", secondsLeft));
                postDelayed(this, 1000);
            }
        }
    };

    /**
     * 构造函数
     *
     * @param textView
     */
    public CountdownHandler(TextView textView) {
        this.textView = textView;
    }

    /**
     * 开始倒计时
     */
    public void startCountdown() {
        this.post(countdownTask);
        textView.setClickable(false);
    }

    /**
     * 重置倒计时
     */
    public void resetCountdown() {
        textView.setText("重新获取");
        textView.setClickable(true);
        this.removeCallbacks(countdownTask);
        secondsLeft = 60;
    }
}
