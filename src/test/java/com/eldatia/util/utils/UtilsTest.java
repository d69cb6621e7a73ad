/*
 * Exercises the utility classes with concrete inputs: ExpressHelper formula evaluation,
 * FreeMarkerUtil rendering, MultitaskUtil splitting and task running, passwords, email checks and
 * masking, decimal rounding and formatting, integer parsing and MapUtil grouping. Each assertion
 * pins an exact output, including cases of null, blank or unparsable input.
 */
package com.eldatia.util.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.eldatia.util.exception.BusinessException;
import com.eldatia.util.utils.ExpressHelper.Formula;
import com.eldatia.util.utils.ExpressHelper.InstValue;

import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class UtilsTest {

	private static Formula formula(String text, int value) {
		Formula formula = new Formula();
		formula.setFormula(text);
		formula.setValue(value);
		return formula;
	}

	private static InstValue value(String var, int type, String value) {
		InstValue instValue = new InstValue();
		instValue.setVar(var);
		instValue.setVarType(type);
		instValue.setValue(value);
		return instValue;
	}

	@Test
	public void formulasPickTheFirstTrueCondition() {
		// Conditions are tried in list order. 45 fits the first and gets 1 although a>=40 also
		// holds; 60 fails the first and gets 2; 10 matches none, so execute returns null.
		List<Formula> formulas = Arrays.asList(formula("a>=20 && a<60", 1), formula("a>=60 && a<120", 2),
				formula("a>=40", 3));
		assertEquals(Integer.valueOf(1), ExpressHelper.execute(formulas, value("a", ExpressHelper.VAR_TYPE_INTEGER, "45")).getValue());
		assertEquals(Integer.valueOf(2), ExpressHelper.execute(formulas, value("a", ExpressHelper.VAR_TYPE_INTEGER, "60")).getValue());
		assertNull(ExpressHelper.execute(formulas, value("a", ExpressHelper.VAR_TYPE_INTEGER, "10")));
		assertNull(ExpressHelper.execute(new ArrayList<Formula>(), value("a", ExpressHelper.VAR_TYPE_INTEGER, "10")));
		Formula vip = formula("level.equals(\"vip\") && n > 1", 5);
		List<InstValue> values = Arrays.asList(value("level", ExpressHelper.VAR_TYPE_STRING, "vip"),
				value("n", ExpressHelper.VAR_TYPE_INTEGER, "2"));
		// Every InstValue is bound as a variable, and the matching Formula object itself is
		// returned.
		assertSame(vip, ExpressHelper.execute(Collections.singletonList(vip), values));
		assertTrue(ExpressHelper.execute("b > 3", "b", 4));
		assertFalse(ExpressHelper.execute("b > 3", "b", 2));
		try {
			// An expression that yields a non-boolean is rejected with a RuntimeException rather
			// than treated as false.
			ExpressHelper.execute("b + 1", "b", 2);
			throw new AssertionError("no exception");
		} catch (RuntimeException e) {
			assertEquals("公式返回结果不是boolean", e.getMessage());
		}
	}

	@Test
	public void templatesRenderToTextAndFile() throws Exception {
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("name", "世界");
		data.put("items", Arrays.asList("a", "b"));
		// Exact match, including the non-ASCII name and the trailing newline.
		assertEquals("Hello 世界, 2 items a b\n", FreeMarkerUtil.generateStaticContent("hello.ftl", data));
		// page/ does not exist in the fresh temp directory, so generateStaticFile has to create
		// the missing parent directory.
		File file = new File(Files.createTempDirectory("pages").toFile(), "page/hello.html");
		FreeMarkerUtil.generateStaticFile("hello.ftl", data, file.getPath());
		assertEquals("Hello 世界, 2 items a b\n", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static List<List<Integer>> cut(int items, int threads) {
		List<Integer> data = new ArrayList<Integer>();
		for (int i = 0; i < items; i++) {
			data.add(i);
		}
		List<List<Integer>> parts = Collections.synchronizedList(new ArrayList<List<Integer>>());
		ExecutorService pool = Executors.newFixedThreadPool(threads);
		// parts is read right after cutList returns, without waiting on the pool, so cutList must
		// wait for its subtasks to finish.
		MultitaskUtil.cutList(data, pool, threads, (MultitaskUtil.SubTask) subList -> parts.add(new ArrayList<Integer>(subList)), 5000);
		pool.shutdown();
		return parts;
	}

	@Test
	public void listIsCutSoEachItemGoesToOneSubTask() {
		List<List<Integer>> parts = cut(10, 3);
		// 10 items over 3 threads give 3 parts whose sorted union is exactly 0 to 9, so nothing is
		// lost or duplicated.
		assertEquals(3, parts.size());
		List<Integer> all = new ArrayList<Integer>();
		for (List<Integer> part : parts) {
			all.addAll(part);
		}
		Collections.sort(all);
		assertEquals(Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8, 9), all);
		// With fewer items than threads, 2 items give a single part rather than empty ones.
		assertEquals(Collections.singletonList(Arrays.asList(0, 1)), cut(2, 3));

		AtomicInteger ran = new AtomicInteger();
		// nCopies repeats one Runnable, so the counter counts runs, and it is read right after
		// executeTasks returns.
		List<Runnable> tasks = Collections.nCopies(5, (Runnable) ran::incrementAndGet);
		ExecutorService pool = Executors.newFixedThreadPool(2);
		MultitaskUtil.executeTasks(pool, 5000, tasks);
		pool.shutdown();
		assertEquals(5, ran.get());
	}

	@Test
	public void passwords() {
		// The password is the last 6 digits of the phone: 13800138000 ends in 138000.
		assertEquals("138000", PasswordUtil.getPasswordStringByPhone("13800138000", 6));
		// A blank phone, or one shorter than the length, still gives six digits that are not
		// 123456.
		assertNotEquals("123456", PasswordUtil.getPasswordStringByPhone(" ", 6));
		assertTrue(PasswordUtil.getPasswordStringByPhone(" ", 6).matches("\\d{6}"));
		assertNotEquals("123456", PasswordUtil.getPasswordStringByPhone("1380", 6));
		assertTrue(PasswordUtil.getRandomNumberPassword(8).matches("\\d{8}"));
	}

	@Test
	public void emailsAreCheckedAndHidden() {
		EmailProcess.checkEmailAddress("abcdef@mail.com");
		try {
			EmailProcess.checkEmailAddress("abcdef.mail.com");
			throw new AssertionError("no exception");
		} catch (BusinessException e) {
			assertEquals("邮箱地址不合法!", e.getMessage());
		}
		// abcdef is shown as abc plus four asterisks, with the domain kept.
		assertEquals("abc****@mail.com", EmailProcess.hideEmail("abcdef@mail.com"));
		assertEquals("", EmailProcess.hideEmail(" "));
		// EncryptionEmail trims first and gives null for blank input, where hideEmail gives an
		// empty string.
		assertEquals("abc****@mail.com", EncryptionEmail.emailProcess(" abcdef@mail.com "));
		assertNull(EncryptionEmail.emailProcess(" "));
	}

	@Test
	public void numbers() {
		// Rounds up at two decimals (1.231 to 1.24) and drops trailing zeros (1.50 to 1.5) for
		// double, float and BigDecimal.
		assertEquals("1.24", DigitalUtil.roundUp2String(1.231));
		assertEquals("1.2", DigitalUtil.roundUp2String(1.2));
		assertEquals("1.24", DigitalUtil.roundUp2String(1.231f));
		assertEquals("1.24", DigitalUtil.roundUp2String(new BigDecimal("1.231")));
		assertEquals("1.5", DigitalUtil.roundUp2String(new BigDecimal("1.50")));
		// BigDecimal 1.25 rounds to 1.3, while the double 1.005 gives 1.01 although its binary
		// value lies just below 1.005.
		assertEquals(new BigDecimal("1.3"), MiscUtils.round(new BigDecimal("1.25")));
		assertEquals(1.01, MiscUtils.round(1.005), 0);
		assertEquals(new BigDecimal("2"), MiscUtils.setScaleZero(new BigDecimal("1.5")));
		assertEquals("1,234.5", MiscUtils.getCurrency(1234.5));
		assertEquals("1.5", MiscUtils.stripTrailingZeros(new BigDecimal("1.500")));
		// 1.005 as BigDecimal is exact, so two places give 1.01; null passes through as null.
		assertEquals("1.01", MiscUtils.setScaleAndstripTrailingZeros(new BigDecimal("1.005")));
		assertNull(MiscUtils.setScaleAndstripTrailingZeros(null));
		// getInteger gives null for unparsable or blank text; getInteger2 gives 0 instead, also
		// for null.
		assertEquals(Integer.valueOf(12), IntegerUtil.getInteger("12"));
		assertNull(IntegerUtil.getInteger("x"));
		assertNull(IntegerUtil.getInteger(" "));
		assertEquals(Integer.valueOf(0), IntegerUtil.getInteger2("x"));
		assertEquals(Integer.valueOf(0), IntegerUtil.getInteger2(null));
	}

	@Test
	public void valuesAreGroupedUnderTheirKey() {
		Map<String, List<String>> map = new HashMap<String, List<String>>();
		MapUtil<String, String> util = new MapUtil<String, String>();
		util.addToTargetKey(map, "a", "x");
		util.addToTargetKey(map, "a", "y");
		util.addToTargetKey(map, "b", "z");
		// The null value is not stored, so b holds only z, and values keep insertion order under
		// each key.
		util.addToTargetKey(map, "b", null);
		assertEquals(Arrays.asList("x", "y"), map.get("a"));
		assertEquals(Arrays.asList("z"), map.get("b"));
	}
}
