package com.eldatia.util.dao;

import com.eldatia.util.cache.CacheTime;

import java.util.List;

public interface BaseDaoMybatisWithCache<T, E> {

    /**
     * 使用缓存获取主键key对应的实体
     * @param cacheTime 缓存时间
     * @param redisKey (该值用来指定缓存中键值) eg:FindUserByUserId_1
     */
    T selectByPrimaryKeyWithCache(@CacheTime int cacheTime,String redisKey);

    /**
     * 使用缓存获取按条件查询的实体
     * @param cacheTime 缓存时间
     * @param example 查询条件
     */
    List<T> selectByExampleWithCache(@CacheTime int cacheTime,E example);
}
