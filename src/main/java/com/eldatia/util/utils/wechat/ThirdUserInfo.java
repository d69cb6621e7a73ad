/*
 * Serializable holder for a third-party account's uuid, openId, nickname and head picture. Being
 * Serializable lets RedisCache store it with Java serialization, and the fixed serialVersionUID
 * keeps cached copies readable after compatible class changes.
 */
package com.eldatia.util.utils.wechat;

import java.io.Serializable;

/**
 * 第三方用户信息，会放入Redis缓存
 */
public class ThirdUserInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String uuid;

	private String openId;

	private String nickname;

	private String headPic;

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getOpenId() {
		return openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getHeadPic() {
		return headPic;
	}

	public void setHeadPic(String headPic) {
		this.headPic = headPic;
	}
}
