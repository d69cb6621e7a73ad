/*
 * Builds a MongoFactory for an entity package, a database name and a host, then exits without
 * connecting.
 */
package com.eldatia.util.dao.mongoDb;

import com.eldatia.util.dao.mongoDb.core.MongoFactory;

public class MongoDbTest {
	public static void main(String[] args) {
		/**
		 * 实体类的包路径，用于扫描
		 * 数据库名称
		 * 数据库IP地址
		 */
		new MongoFactory("com.eldatia.util.dao.mongoDb","log","192.168.199.12");
		
	}
}
