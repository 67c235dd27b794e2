package com.zalletia.edu.util

import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object ThreadUtil {
     /**
      * Built on first use; only 5 threads run until 128 tasks are queued; past 10 threads plus a
      * full queue, execute throws.
      */
     private val threadPool: ThreadPoolExecutor by lazy {
            /**
             * public ThreadPoolExecutor (int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue)
             * corePoolSize：核心线程池数量，核心线程默认情况下会一直存在，即使闲置；
             * maximumPoolSize：最大线程池数量，表示当前线程池中所允许存在的最大线程数；
             * keepAliveTime：存活时间，当前线程池中超过corePoolSize数量的空闲线程能够存活的最大时间；
             * unit：存活的时间单位；
             * workQueue：存放任务的队列
             */

            ThreadPoolExecutor(5, 10, 1, TimeUnit.SECONDS,
                    LinkedBlockingDeque(128))
        }

    fun startTask(runnable: Runnable) {
        this.threadPool.execute(runnable)
    }
}
