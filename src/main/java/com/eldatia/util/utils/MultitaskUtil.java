/*
 * Runs work on a caller-supplied Executor and blocks the caller until every piece finishes or the
 * timeout passes. cutList splits a list into contiguous chunks for one SubTask, and executeTasks
 * runs a list of Runnables. Both count down a CountDownLatch in finally, so a failing piece still
 * releases the wait. Exceptions from pieces are logged, not rethrown. On timeout the method
 * returns while pieces may still be running.
 */
package com.eldatia.util.utils;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.apache.logging.log4j.Logger;

public class MultitaskUtil {

	private static final Logger log = LogManagerUtil.getLogger(MultitaskUtil.class);
	
	
	/** 对list切割成多份，对每一份数据进行异步的处理.
	 * @param dataList 需要处理的数据list
	 * @param threadPool 线程池
	 * @param threadSize 需要由多少个线程去处理
	 * @param task 异步的处理的执行类
	 * @param timeout 超时的时间,毫秒
	 */
	public static void cutList(List<?> dataList, Executor threadPool, int threadSize, final SubTask task, long timeout) {
		if (dataList.isEmpty() ) {
			return ;
		}
		// Example: 10 items with threadSize 3 give size 3 and the chunks [0,3), [3,6) and [6,10);
		// the last chunk takes the remainder. With 2 items, size is 0 and one chunk holds
		// everything. A threadSize of 0 throws ArithmeticException.
		int size = dataList.size() / threadSize;
		int threadCount = size == 0 ? 1 : threadSize;
		final CountDownLatch latch = new CountDownLatch(threadCount);

		for (int i = 0, index = 0; i < threadCount; i++, index += size) {
			final List<?> runList; 
			if (i + 1 == threadCount) {
				// subList returns views backed by dataList, so dataList must not be structurally
				// modified while the tasks run.
				runList = dataList.subList(index, dataList.size());
			} else {
				runList = dataList.subList(index, index + size);
			}
			threadPool.execute(new Runnable() {
				@SuppressWarnings({ "unchecked", "rawtypes" })
				@Override
				public void run() {
					try {
						task.asynSubTask(runList);
					} catch (Exception e) {
						log.error("任务执行报错", e);
					} finally {
						latch.countDown();
					}
				}
			});
		}
		try {
			// The boolean result of await is ignored, so a timeout looks the same to the caller as
			// completion.
			latch.await(timeout, TimeUnit.MILLISECONDS);
		} catch (InterruptedException e) {
			log.error("latch.await()报错",e);
			// Restoring the interrupt flag lets code further up the stack see that the thread was
			// interrupted.
			Thread.currentThread().interrupt();
		}
	}
	
	
	/**执行多个线程任务.
	 * @param threadPool 线程池
	 * @param timeout 超时时间,毫秒
	 * @param tasks 需要执行的多个任务
	 */
	public static void executeTasks(Executor threadPool, long timeout, List<Runnable> tasks) {
		// An empty task list creates a latch of zero, so await returns at once.
		final CountDownLatch latch = new CountDownLatch(tasks.size());
		
		for (final Runnable runnable : tasks) {
			threadPool.execute(new Runnable() {
				@Override
				public void run() {
					try {
						runnable.run();
					} catch (Exception e) {
						log.error("任务执行报错", e);
					} finally {
						latch.countDown();
					}
				}
			});
		}
		try {
			latch.await(timeout, TimeUnit.MILLISECONDS);
		} catch (InterruptedException e) {
			log.error("latch.await()报错",e);
			Thread.currentThread().interrupt();
		}
	}
	
	
	
	
	/**
	 * Receives one chunk of the list. cutList calls it raw, so the element type is not checked.
	 */
	public interface SubTask<T> {
		public void asynSubTask(final List<T> subList) throws Exception;
	}
}
