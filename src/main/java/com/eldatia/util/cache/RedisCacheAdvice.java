/*
 * AOP interceptor for MyBatis mapper methods named xxxWithCache. It reads the mapper interface
 * name from the proxy's handler and removes a leading @CacheTime argument, using it as the expiry.
 * It then builds a key and, when useCache is on, returns any non-null cached value. Otherwise it
 * invokes the plain xxx method reflectively with the remaining arguments and stores the result.
 * Only reads depend on useCache; writes happen whenever the method is cacheable and a RedisCache
 * is set.
 */
package com.eldatia.util.cache;

import com.eldatia.util.utils.JsonUtil;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import net.jhelp.mass.utils.date.DateKit;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.apache.commons.lang.StringUtils;
import org.apache.ibatis.binding.MapperProxy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RedisCacheAdvice implements MethodInterceptor {
	protected static final Logger log = LoggerFactory.getLogger(RedisCacheAdvice.class);
	
	// 缓存对象
	private RedisCache jedis;
	
	private static String DEFAULT_PREFIX = "";

	static {
		// The hour stamp is taken once when the class loads, so every key shares it until the
		// class is loaded again.
		DEFAULT_PREFIX =  DateKit.getCurrentDateString("yyyyMMddHH");
	}
	
	public static final int EXPIRESECONDS_DEFAULT = 10 * 60;
	
	//默认的过期时间
	private  int expireSeconds = EXPIRESECONDS_DEFAULT;
	
	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public boolean isUseCache() {
		return useCache;
	}

	public void setUseCache(boolean useCache) {
		this.useCache = useCache;
	}

	private  String prefix = "";
	
	private  boolean useCache = false;

	/**
	 * 拦截xxxWithCache方法,执行对应的xxx方法并缓存结果
	 * 
	 * 缓存key策略:${prefix}+时间前缀+接口名+方法名+参数JSON(忽略@CacheTime)
	 */
	@Override
	public Object invoke(MethodInvocation invocation) throws Throwable {
		// step1:根据方法名缓存
		String methodName = invocation.getMethod().getName();
		// This runs before the name check, so a target that is not a mapper proxy fails here even
		// for a valid method name.
		String targetClassName = getTargetClassName(invocation);
		if (!methodName.endsWith("WithCache")) {
            throw new RuntimeException("method not found");
        }

		// replace strips every occurrence, so "getByIdWithCache" becomes "getById".
		String executeMethod = methodName.replace("WithCache", "");
		Object result = null;

		// step2:带有【query,select,get,find,search,count】等前缀的方法才缓存
		boolean cacheable = StringUtils.startsWithAny(methodName, new String[] { "count", "select", "get", "find", "query", "search" });
		// 第一个@CacheTime的参数为过期时间,而并非方法的需要
		int cacheTime = expireSeconds;
		Object[] params = invocation.getArguments();
		Class[] parameterTypes = invocation.getMethod().getParameterTypes();
		if (params != null && params.length > 0) {
			//第一个参数是过期时间，arg[0]
			Annotation[][] annotations = invocation.getMethod().getParameterAnnotations();
			// Only the first annotation on the first parameter is inspected, so @CacheTime placed
			// after another annotation is not recognised.
			if (annotations != null && annotations.length > 0 && annotations[0].length > 0
					&& annotations[0][0].annotationType().equals(CacheTime.class)) {
				// With a single argument, null params and types make getMethod find the
				// no-argument method and invoke it with no arguments.
				if (params.length == 1) {//过期时间为参数，表示过期时间
					// 缓存时间,并且不带参数
					// 如果只有一个参数,则是@CacheTime标识的,参数应该设为null.
					Object param = invocation.getArguments()[0];
					if (param instanceof Integer) {
						cacheTime = (Integer) param;
					}
					params = null;
					parameterTypes = null;
				} else {
					// 去掉过期时间参数
					params = new Object[invocation.getArguments().length - 1];
					System.arraycopy(invocation.getArguments(), 1, params, 0, invocation.getArguments().length - 1);
					//获取过期时间
					Object param = invocation.getArguments()[0];
					cacheTime = (Integer) param;
					//获取参数类型列表
					parameterTypes = new Class[invocation.getArguments().length - 1];
					System.arraycopy(invocation.getMethod().getParameterTypes(), 1, parameterTypes, 0,
							invocation.getMethod().getParameterTypes().length - 1);
					
				}
			}
		}

		// 带缓存时间的参数与不带缓存时间的参数是同一套
		String key = cacheable ? getKey(targetClassName, invocation, params) : null;
		//开启缓存时先从redis读取
		if (cacheable && jedis != null && useCache) {
			result = jedis.get(key);
		}
		// A cached null is indistinguishable from a miss, so methods that return null are invoked
		// every time.
		if (result == null) {
			//调用method的方法
			Method method = invocation.getThis().getClass().getMethod(executeMethod, parameterTypes);
			result = method.invoke(invocation.getThis(), params);
			if (cacheable && jedis != null) {
				jedis.put(key, result, cacheTime);
			}
		}
		return result;
	}

	/**
	 * 根据invocation获取接口的ClassName 
	 * 如果直接用invocation.getThis().getClass().getName(),
	 * 则只能获取到"com.sun.proxy.$Proxy"
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	String getTargetClassName(MethodInvocation invocation) throws Exception {
		// The target must be a JDK proxy whose handler is a MapperProxy; the interface name comes
		// from its private mapperInterface field, read by reflection.
		Proxy proxy = (Proxy) invocation.getThis();
		MapperProxy handler = (MapperProxy) Proxy.getInvocationHandler(proxy);
		Field f = MapperProxy.class.getDeclaredField("mapperInterface");
		f.setAccessible(true);
        return ((Class) f.get(handler)).getName();
	}

	/**
	 * @category key策略:${prefix}+时间前缀+targetClassName + "." + methodName + parameter(只包含实际方法中的参数)
	 * @param targetClassName
	 * @param invocation
	 * @param args
	 * @return 缓存key
	 */
	String getKey(String targetClassName, MethodInvocation invocation, Object[] args) {
		// The parts are joined with no separator, so prefix "", hour stamp H, com.x.UserMapper,
		// getByIdWithCache and arguments [42] give H + "com.x.UserMapper.getByIdWithCache" + the
		// JSON of [42].
		return StringUtils.join(new String[] { this.prefix, DEFAULT_PREFIX, targetClassName, ".",
				invocation.getMethod().getName(), JsonUtil.toJson(args) });
	}

	public int getExpireSeconds() {
		return expireSeconds;
	}

	public void setExpireSeconds(int expireSeconds) {
		this.expireSeconds = expireSeconds;
	}

	public RedisCache getJedis() {
		return jedis;
	}

	public void setJedis(RedisCache jedis) {
		this.jedis = jedis;
	}

}
