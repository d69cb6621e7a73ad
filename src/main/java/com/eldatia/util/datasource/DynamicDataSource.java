/*
 * Routes each connection request to the target data source whose lookup key
 * DataSourceSwitcher.getDataSource() currently returns.
 */
package com.eldatia.util.datasource;

import org.springframework.jdbc.datasource.lookup.AbstractRoutingDataSource;

/**
 * 动态切换数据源
 * 继承Spring的AbstractRoutingDataSource
 * 需配合DataSourceSwitcher使用
 */
public class DynamicDataSource extends AbstractRoutingDataSource {


	@Override
	protected Object determineCurrentLookupKey() {
		return DataSourceSwitcher.getDataSource();
	}
}
