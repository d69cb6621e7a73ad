/*
 * Appends a value to the list stored under a key in a Map of lists, creating an ArrayList the
 * first time a key is seen. main shows a new key being added alongside an existing one.
 */
package com.eldatia.util.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapUtil<K, V> {

	/**
	 * 向Map类型的target中的某个key的List中添加一个数据
	 * @param target 向哪个Map类型的target中添加
	 * @param key 向target类型的哪个key中添加数据
	 * @param value 向target类型的某个key中添加什么数据
	 */
	public void addToTargetKey(Map<K, List<V>> target, K key, V value) {
		// A null map, key or value turns the call into a silent no-op.
		if (null == target || null == key || null == value) {
			return;
		}
		if (target.containsKey(key)) {
			List<V> dataList = target.get(key);
			// The existing list is changed in place, so an unmodifiable list stored by the caller
			// would make add throw an exception.
			dataList.add(value);
			target.put(key, dataList);
		} else {
			List<V> dataList = new ArrayList<V>();
			dataList.add(value);
			target.put(key, dataList);
		}
	}

	public static void main(String[] args) {
		Map<String, List<String>> map = new HashMap<String, List<String>>();
		List<String> list = new ArrayList<String>();
		list.add("aaa");
		list.add("bbb");
		map.put("b", list);

		// Key "a" is absent, so it gets a new list [ccc], and "b" keeps [aaa, bbb].
		new MapUtil<String, String>().addToTargetKey(map, "a", "ccc");
		System.out.println(map);
	}
}
