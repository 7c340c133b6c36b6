/*
 * Three shared static executors, each a ThreadPoolExecutor that queues up to 128 tasks and runs at
 * most 128 threads. Threads above the core count end after 1, 1 or 3 seconds idle.
 */
package cn.com.Dorsaza.Android.MobileRadio.Application;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * @description 线程池管理类
 */
public class ThreadPools {

	/*
	 * Primary
	 */
	// 初始线程数
	private final static int corePoolSize = 10;
	// 最大线程数与队列容量
	private final static int poolSize = 128;
	// 线程保持活动时间
	private final static int threadKeepAlive = 1; // Seconds
	
	private static BlockingQueue pQueue = new LinkedBlockingQueue(poolSize);
	/**
	 * A ThreadPoolExecutor adds threads beyond the core only when the queue is full, so this pool
	 * runs 10 threads until 128 tasks wait, and it rejects new tasks once both limits are reached.
	 */
	public static Executor primaryExecutor = new ThreadPoolExecutor(
			corePoolSize, poolSize, threadKeepAlive, TimeUnit.SECONDS, pQueue);
	
	/*
	 * Secondary
	 */
	private static BlockingQueue sQueue = new LinkedBlockingQueue(poolSize);
	public static Executor secondaryExecutor = new ThreadPoolExecutor(6,
			poolSize, threadKeepAlive, TimeUnit.SECONDS, sQueue);
	/*
	 * Tertiary
	 */
	private final static int threadKeepAliveTertiary = 3; // Seconds
	
	private static BlockingQueue tQueue = new LinkedBlockingQueue(poolSize);
	public static Executor tertiaryExecutor = new ThreadPoolExecutor(
			corePoolSize, poolSize, threadKeepAliveTertiary, TimeUnit.SECONDS,
			tQueue);
}
