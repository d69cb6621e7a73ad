/*
 * Saves and pages UserUseTrace documents through a MongoFactory that must be supplied by
 * setMongoFactory before insert or selectByUserId is called.
 */
package com.eldatia.util.dao.mongoDb.mapper;

import com.eldatia.util.dao.mongoDb.core.MongoFactory;
import com.eldatia.util.dao.mongoDb.entity.UserUseTrace;

import java.util.List;

import org.mongodb.morphia.query.Query;
import org.springframework.stereotype.Service;

@Service
public class UserUseTraceMapper {

	private MongoFactory mongoFactory;

	public void insert(UserUseTrace userUseTrace){
		mongoFactory.getInstance().save(userUseTrace);
	}

	public List<UserUseTrace> selectByUserId(String userId, int page, int pageSize, String sort){
		// Page numbers start at 1: page 3 with pageSize 10 skips 20 and returns items 21–30. Any
		// sort other than "asc" in any case gives newest first, and sort must not be null.
		Query<UserUseTrace> query = this.mongoFactory.getInstance()
				.createQuery(UserUseTrace.class)
		        .field("userId").equal(userId)
		        .offset((page-1)*pageSize)
		        .limit(pageSize)
		        .order(sort.toLowerCase().equals("asc") ? "createTime" : "-createTime");
		return query.asList();
	}

	public void setMongoFactory(MongoFactory mongoFactory) {
		this.mongoFactory = mongoFactory;
	}

}
