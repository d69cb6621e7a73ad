/*
 * Keeps the key per thread, so switching on one thread leaves other threads' choice untouched
 * until set again.
 */
package com.eldatia.util.datasource;

/**
 * 当前线程使用的数据源key，供DynamicDataSource读取
 */
public class DataSourceSwitcher {

	private static final ThreadLocal<String> dataSource = new ThreadLocal<String>();

	/**
	 * null 表示使用默认数据源
	 */
	public static void setDataSource(String key) {
		dataSource.set(key);
	}

	public static String getDataSource() {
		return dataSource.get();
	}
}
