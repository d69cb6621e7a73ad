/*
 * Checks the enum helpers. all() returns KeyValue pairs in declaration order, though the enums
 * differ in which side holds the code. Name lookups return an empty string for unknown or null
 * codes, while enum and description lookups return null. Environment code 4 resolves to one of two
 * URLs.
 */
package com.eldatia.util.enums;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.eldatia.util.model.KeyValue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class EnumsTest {

	/**
	 * Flattens the pairs as key=value; so order and which side holds the code are both compared.
	 */
	private static String pairs(List<KeyValue> all) {
		StringBuilder text = new StringBuilder();
		for (KeyValue pair : all) {
			text.append(pair.getKey()).append('=').append(pair.getValue()).append(';');
		}
		return text.toString();
	}

	@Test
	public void listsKeepOrderAndSides() {
		assertEquals("云雀生活=1;云雀批发=2;云雀移动=3;", pairs(BelongToEnum.all()));
		assertEquals("1=卡包收入;2=卡包支出;", pairs(CardBagPayTypeEnum.all()));
		assertEquals("1=可提收入;2=可提支出;", pairs(WithdrawTypeEnum.all()));
		assertEquals("正常=0;禁用=1;", pairs(IsEnableEnum.all()));
		// Nine entries, of which only the first is compared in full.
		assertEquals(9, SystemEnvironmentEnum.all().size());
		assertEquals("开发环境=1;", pairs(SystemEnvironmentEnum.all().subList(0, 1)));
	}

	@Test
	public void lookups() {
		assertEquals("云雀批发", BelongToEnum.getName("2"));
		assertEquals("", BelongToEnum.getName("9"));
		assertEquals("卡包支出", CardBagPayTypeEnum.getName("2"));
		assertEquals("", WithdrawTypeEnum.getName(null));
		assertSame(IsEnableEnum.NO, IsEnableEnum.getIsEnableEnum("1"));
		assertNull(IsEnableEnum.getIsEnableEnum("2"));
		assertEquals("正常", IsEnableEnum.getDesc("0"));
		assertNull(IsEnableEnum.getDesc(null));
		assertSame(OrderStatusEnum.REFUNDED, OrderStatusEnum.getOrderStatusEnum("7"));
		assertNull(OrderStatusEnum.getOrderStatusEnum("8"));
		// This getIsEnableEnum takes a URL, not a code.
		assertSame(SystemEnvironmentEnum.TEST_ENV_URL, SystemEnvironmentEnum.getIsEnableEnum("http://192.168.100.4/"));
		assertEquals("访真环境", SystemEnvironmentEnum.getDesc("3"));
		assertNull(SystemEnvironmentEnum.getDesc("5"));
	}

	@Test
	public void runEnvironmentUrls() {
		assertEquals("http://192.168.199.25/", SystemEnvironmentEnum.getRunEvnURL("1"));
		assertEquals("http://192.168.100.4/", SystemEnvironmentEnum.getRunEvnURL("2"));
		assertEquals("http://192.168.1.64/", SystemEnvironmentEnum.getRunEvnURL("3"));
		assertNull(SystemEnvironmentEnum.getRunEvnURL("5"));
		Set<String> production = new HashSet<String>();
		for (int i = 0; i < 200; i++) {
			// Code 4 varies between calls; 200 draws make seeing both URLs all but certain, and
			// the set equality shows nothing else is returned.
			production.add(SystemEnvironmentEnum.getRunEvnURL("4"));
		}
		assertEquals(Set.of("http://192.168.1.61/", "http://192.168.1.62/"), production);
	}
}
