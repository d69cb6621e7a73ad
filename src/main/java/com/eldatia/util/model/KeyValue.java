/*
 * Mutable generic pair with a string key and a typed value, both null until set.
 */
package com.eldatia.util.model;

/**
 * 键值对，用于枚举的列表
 */
public class KeyValue<T> {

	private String key;

	private T value;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public T getValue() {
		return value;
	}

	public void setValue(T value) {
		this.value = value;
	}
}
