/*
 * Runs UserUseTraceMapper against an in-memory MongoDB server, inserting five traces for one user
 * out of time order and one for another. The assertions show selectByUserId filtering by user,
 * paging with 1-based page numbers and a page size, and sorting by createTime. Uppercase ASC sorts
 * ascending, and an unrecognised order word sorts descending, as page 3 returning [1] shows.
 */
package com.eldatia.util.dao.mongoDb;

import static org.junit.Assert.assertEquals;

import com.eldatia.util.dao.mongoDb.core.MongoFactory;
import com.eldatia.util.dao.mongoDb.entity.UserUseTrace;
import com.eldatia.util.dao.mongoDb.mapper.UserUseTraceMapper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

public class UserUseTraceMapperTest {

	private static List<Long> times(List<UserUseTrace> traces) {
		List<Long> times = new ArrayList<Long>();
		for (UserUseTrace trace : traces) {
			times.add(trace.getCreateTime().getTime());
		}
		return times;
	}

	private static void insert(UserUseTraceMapper mapper, String userId, long time) {
		UserUseTrace trace = new UserUseTrace();
		trace.setUserId(userId);
		trace.setCreateTime(new Date(time));
		mapper.insert(trace);
	}

	@Test
	public void tracesAreSavedAndReadByPageInBothOrders() {
		MongoServer server = new MongoServer(new MemoryBackend());
		try {
			// Port 0 lets the OS pick a free port, read back on the next line.
			server.bind("127.0.0.1", 0);
			int port = server.getLocalAddress().getPort();
			UserUseTraceMapper mapper = new UserUseTraceMapper();
			mapper.setMongoFactory(new MongoFactory("com.eldatia.util.dao.mongoDb.entity", "log", "127.0.0.1", port));
			for (long time : new long[] { 2, 5, 1, 4, 3 }) {
				insert(mapper, "u1", time);
			}
			insert(mapper, "u2", 3);

			assertEquals(List.of(3L, 4L), times(mapper.selectByUserId("u1", 2, 2, "ASC")));
			assertEquals(List.of(5L, 4L), times(mapper.selectByUserId("u1", 1, 2, "desc")));
			assertEquals(List.of(1L), times(mapper.selectByUserId("u1", 3, 2, "other")));
			assertEquals(List.of(3L), times(mapper.selectByUserId("u2", 1, 10, "asc")));
		} finally {
			// shutdownNow in finally releases the server even when an assertion fails.
			server.shutdownNow();
		}
	}
}
