/*
 * Checks that DynamicDataSource takes connections from the target named by the thread's
 * DataSourceSwitcher key, and from the default target when the key is null. Two named H2 in-memory
 * databases serve as targets, and each connection's metadata URL shows which one answered.
 */
package com.eldatia.util.datasource;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.Test;

public class DynamicDataSourceTest {

	private static JdbcDataSource h2(String name) {
		JdbcDataSource dataSource = new JdbcDataSource();
		dataSource.setURL("jdbc:h2:mem:" + name);
		return dataSource;
	}

	private static String databaseOf(DynamicDataSource routing) throws Exception {
		try (Connection connection = routing.getConnection()) {
			return connection.getMetaData().getURL();
		}
	}

	@Test
	public void connectionsFollowTheThreadsKey() throws Exception {
		Map<Object, Object> targets = new HashMap<Object, Object>();
		targets.put("master", h2("master"));
		targets.put("slave", h2("slave"));
		DynamicDataSource routing = new DynamicDataSource();
		routing.setTargetDataSources(targets);
		routing.setDefaultTargetDataSource(targets.get("master"));
		// Spring's routing data source resolves its targets in afterPropertiesSet, so this must
		// run before the first getConnection.
		routing.afterPropertiesSet();

		DataSourceSwitcher.setDataSource("slave");
		assertEquals("jdbc:h2:mem:slave", databaseOf(routing));
		DataSourceSwitcher.setDataSource("master");
		assertEquals("jdbc:h2:mem:master", databaseOf(routing));
		// Clearing the key falls back to the default target, master.
		DataSourceSwitcher.setDataSource(null);
		assertEquals("jdbc:h2:mem:master", databaseOf(routing));
	}
}
