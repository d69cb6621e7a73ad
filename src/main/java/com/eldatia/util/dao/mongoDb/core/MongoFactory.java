/*
 * Holds MongoDB connection settings and a Morphia mapper, and lazily opens one shared Datastore on
 * the first getInstance call. Every field is static, so all instances share the same settings and
 * Datastore, and each constructor call replaces them.
 */
package com.eldatia.util.dao.mongoDb.core;

import com.mongodb.MongoClient;

import org.mongodb.morphia.Datastore;
import org.mongodb.morphia.Morphia;

public class MongoFactory {
	private static String dbName;
	private static String packagePath;
	private static String host;
	/**
	 * MongoDB's standard port, used unless the four-argument constructor sets another.
	 */
	private static int port = 27017;  //默认值

	/**
	 * Null until getInstance runs, so getDatastore returns null before then.
	 */
	private static Datastore datastore;
	private static Morphia morphia;


	public MongoFactory(String packagePath,String dbName,String host) {
		this.dbName = dbName;
		this.packagePath = packagePath;
		this.host = host;

	    morphia = new Morphia();
		morphia.mapPackage(packagePath);
	}


	public MongoFactory(String packagePath,String dbName,String host,int port) {
		this(packagePath,dbName,host);
		// Set after the delegated constructor; this works because no connection is opened until
		// getInstance.
		this.port = port;
	}

	public Datastore getInstance(){
		if (datastore == null) {
			// Reads host, port and dbName only here, so setters called after the first call do not
			// change the Datastore.
			datastore = morphia.createDatastore(new MongoClient(host, port), dbName);
			datastore.ensureIndexes();
		}
	    return datastore;
	}



	public String getDbName() {
		return dbName;
	}

	public void setDbName(String dbName) {
		this.dbName = dbName;
	}

	public String getPackagePath() {
		return packagePath;
	}

	public void setPackagePath(String packagePath) {
		this.packagePath = packagePath;
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public static Datastore getDatastore() {
		return datastore;
	}
}
