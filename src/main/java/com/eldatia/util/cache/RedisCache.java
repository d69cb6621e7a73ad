/*
 * Stores and loads any object in Redis under the UTF-8 bytes of its key, turning values into bytes
 * with Java serialization on put and back on get. Each call borrows a pooled connection and
 * returns it through try-with-resources.
 */
package com.eldatia.util.cache;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * Redis缓存，值以Java序列化保存
 */
public class RedisCache {

	private JedisPool jedisPool;

	public RedisCache(String host, int port) {
		this.jedisPool = new JedisPool(host, port);
	}

	public Object get(String key) {
		byte[] data;
		try (Jedis jedis = jedisPool.getResource()) {
			data = jedis.get(key.getBytes(StandardCharsets.UTF_8));
		}
		// Jedis gives null for a missing or expired key, so nothing is deserialized and null is
		// returned.
		if (data == null) {
			return null;
		}
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
			// A corrupt value, or a class absent from the classpath, surfaces as
			// IllegalStateException with the key in the message.
			return in.readObject();
		} catch (IOException | ClassNotFoundException e) {
			throw new IllegalStateException("缓存反序列化失败:" + key, e);
		}
	}

	/**
	 * @param seconds 过期时间(秒)
	 */
	public void put(String key, Object value, int seconds) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(value);
		} catch (IOException e) {
			throw new IllegalStateException("缓存序列化失败:" + key, e);
		}
		try (Jedis jedis = jedisPool.getResource()) {
			// setex writes the value and its expiry in one command, so no entry is left without a
			// lifetime.
			jedis.setex(key.getBytes(StandardCharsets.UTF_8), seconds, bytes.toByteArray());
		}
	}
}
