/*
 * Morphia entity for one usage record, holding a user id and a creation time. The ObjectId field
 * is the MongoDB document key and has only a getter here.
 */
package com.eldatia.util.dao.mongoDb.entity;

import java.util.Date;

import org.bson.types.ObjectId;
import org.mongodb.morphia.annotations.Entity;
import org.mongodb.morphia.annotations.Id;

/**
 * 用户使用轨迹
 */
@Entity
public class UserUseTrace {

	@Id
	private ObjectId id;

	private String userId;

	private Date createTime;

	public ObjectId getId() {
		return id;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
}
