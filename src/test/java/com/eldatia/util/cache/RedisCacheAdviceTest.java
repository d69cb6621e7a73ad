/*
 * Tests RedisCacheAdvice around a real MyBatis mapper over an in-memory H2 table, with a Redis
 * server on the local machine. Each test instance uses a fresh key prefix, and Spring's
 * ProxyFactory applies the advice to methods whose names end in WithCache. The tests show cached
 * reads with the first argument as expiry, fresh reads when useCache is off, and refusal of
 * unsuffixed methods.
 */
package com.eldatia.util.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.eldatia.util.dao.BaseDaoMybatisWithCache;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;

import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;
import org.apache.ibatis.mapping.Environment;
import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.LocalCacheScope;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;
import org.apache.ibatis.transaction.jdbc.JdbcTransactionFactory;
import org.h2.jdbcx.JdbcDataSource;
import org.junit.Before;
import org.junit.Test;
import org.springframework.aop.framework.ProxyFactory;
import org.springframework.aop.support.NameMatchMethodPointcutAdvisor;

import redis.clients.jedis.Jedis;

public class RedisCacheAdviceTest {

	public interface UserMapper extends BaseDaoMybatisWithCache<Map<String, Object>, Object> {
		@Select("select id, name from t_user where id = #{id}")
		Map<String, Object> selectByPrimaryKey(String id);

		@Select("select count(*) from t_user")
		int count();

		Integer countWithCache(@CacheTime int cacheTime);

		@Update("update t_user set name = #{name} where id = 1")
		int updateName(String name);

		/**
		 * This runs updateName with the remaining argument and stores nothing in Redis.
		 */
		Integer updateNameWithCache(@CacheTime int cacheTime, String name);
	}

	/**
	 * A nanoTime-based prefix keeps keys apart from earlier runs and other tests on the same
	 * server, so keys(prefix + "*") sees only this test's entries.
	 */
	private final String prefix = "advice-test-" + System.nanoTime() + ":";
	private final Jedis jedis = new Jedis("127.0.0.1", 6379);
	private final RedisCacheAdvice advice = new RedisCacheAdvice();
	private Connection db;
	private UserMapper mybatisMapper;

	@Before
	public void setUp() throws Exception {
		JdbcDataSource dataSource = new JdbcDataSource();
		// DB_CLOSE_DELAY=-1 keeps the named in-memory database alive between connections, so the
		// JDBC connection and MyBatis sessions share the table.
		dataSource.setURL("jdbc:h2:mem:cache;DB_CLOSE_DELAY=-1");
		db = dataSource.getConnection();
		try (Statement st = db.createStatement()) {
			st.execute("create table if not exists t_user(id int primary key, name varchar(20))");
			// Because the table outlives each test, rows are cleared and reinserted so every test
			// starts from the same two rows.
			st.execute("delete from t_user");
			st.execute("insert into t_user values (1, 'alice'), (2, 'bob')");
		}
		Configuration configuration = new Configuration(
				new Environment("test", new JdbcTransactionFactory(), dataSource));
		// STATEMENT scope stops MyBatis's session cache from reusing a row, so a stale value in a
		// test can only come from Redis.
		configuration.setLocalCacheScope(LocalCacheScope.STATEMENT);
		configuration.addMapper(UserMapper.class);
		mybatisMapper = new SqlSessionFactoryBuilder().build(configuration).openSession(true)
				.getMapper(UserMapper.class);
		advice.setJedis(new RedisCache("127.0.0.1", 6379));
		advice.setUseCache(true);
		advice.setPrefix(prefix);
	}

	private UserMapper cachedMapper() {
		ProxyFactory factory = new ProxyFactory(mybatisMapper);
		NameMatchMethodPointcutAdvisor advisor = new NameMatchMethodPointcutAdvisor(advice);
		// Only methods matching *WithCache get the advice; the rest go straight to MyBatis.
		advisor.setMappedName("*WithCache");
		factory.addAdvisor(advisor);
		return (UserMapper) factory.getProxy();
	}

	private void rename(String name) throws Exception {
		// Changes the row outside MyBatis, so a later read that still sees alice proves Redis
		// answered.
		try (PreparedStatement st = db.prepareStatement("update t_user set name = ? where id = 1")) {
			st.setString(1, name);
			st.executeUpdate();
		}
	}

	@Test
	public void resultIsKeptInRedisForTheCacheTime() throws Exception {
		UserMapper mapper = cachedMapper();
		assertEquals("alice", mapper.selectByPrimaryKeyWithCache(60, "1").get("NAME"));
		rename("carol");
		assertEquals("alice", mapper.selectByPrimaryKeyWithCache(60, "1").get("NAME"));
		Set<String> keys = jedis.keys(prefix + "*");
		assertEquals(1, keys.size());
		// The key is the prefix, the mapper and method name, then the JSON arguments with the
		// cache time left out.
		assertTrue(keys.iterator().next().endsWith("UserMapper.selectByPrimaryKeyWithCache[\"1\"]"));
		long ttl = jedis.ttl(keys.iterator().next());
		assertTrue(ttl > 0 && ttl <= 60);
	}

	@Test
	public void withoutUseCacheTheFreshRowIsRead() throws Exception {
		// With useCache false the advice bypasses Redis, so the second read sees carol.
		advice.setUseCache(false);
		UserMapper mapper = cachedMapper();
		assertEquals("alice", mapper.selectByPrimaryKeyWithCache(60, "1").get("NAME"));
		rename("carol");
		assertEquals("carol", mapper.selectByPrimaryKeyWithCache(60, "1").get("NAME"));
	}

	@Test
	public void cacheTimeOnlyRunsTheMethodWithoutArguments() {
		assertEquals(Integer.valueOf(2), cachedMapper().countWithCache(30));
		long ttl = jedis.ttl(jedis.keys(prefix + "*").iterator().next());
		assertTrue(ttl > 0 && ttl <= 30);
	}

	@Test
	public void otherWithCacheMethodsRunWithoutCaching() {
		assertEquals(Integer.valueOf(1), cachedMapper().updateNameWithCache(60, "dave"));
		assertEquals("dave", mybatisMapper.selectByPrimaryKey("1").get("NAME"));
		assertTrue(jedis.keys(prefix + "*").isEmpty());
	}

	@Test
	public void methodNotEndingInWithCacheIsRefused() {
		ProxyFactory factory = new ProxyFactory(mybatisMapper);
		// addAdvice applies the advice to every method, so a name without the WithCache suffix
		// reaches it and is refused with "method not found".
		factory.addAdvice(advice);
		try {
			((UserMapper) factory.getProxy()).selectByPrimaryKey("1");
		} catch (RuntimeException e) {
			assertEquals("method not found", e.getMessage());
			return;
		}
		throw new AssertionError("no exception");
	}

	@Test
	public void redisCacheGivesBackWhatWasPut() {
		RedisCache cache = new RedisCache("127.0.0.1", 6379);
		// Round trip through Java serialization; a key never written reads as null.
		cache.put(prefix + "list", Arrays.asList("a", 1), 10);
		assertEquals(Arrays.asList("a", 1), cache.get(prefix + "list"));
		assertNull(cache.get(prefix + "unknown"));
	}
}
