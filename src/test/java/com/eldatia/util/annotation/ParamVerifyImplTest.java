/*
 * Tests ParamVerifyImpl in two ways. It runs as a Spring MVC argument resolver behind a standalone
 * MockMvc controller, and its static validate is called directly with annotations read
 * reflectively from the rules method. The controller checks required, length, phone format and
 * default-value conversion; the direct checks cover trimming, descriptions, each RegexType and a
 * custom expression.
 */
package com.eldatia.util.annotation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;

import com.eldatia.util.exception.BusinessException;

import java.lang.reflect.Method;

import org.junit.Test;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

public class ParamVerifyImplTest {

	@RestController
	public static class Caller {
		@GetMapping("/user")
		public String user(@ParamVerify(required = true, maxLength = 5) String name,
				@ParamVerify(regexType = RegexType.PHONENUMBER) String phone, @ParamVerify(defaultValue = "7") int page) {
			// page + 1 shows the conversion to int: page=2 renders 3, and the default 7 renders 8.
			return name + "/" + phone + "/" + (page + 1);
		}
	}

	/**
	 * Never called; it only carries one annotated parameter per rule, looked up by position in
	 * check.
	 */
	public static void rules(@ParamVerify(required = true) String required,
			@ParamVerify(description = "昵称", minLength = 2, maxLength = 3) String nick,
			@ParamVerify(regexType = RegexType.SPECIALCHAR) String special,
			@ParamVerify(regexType = RegexType.CHINESE) String chinese,
			@ParamVerify(regexType = RegexType.EMAIL) String email, @ParamVerify(regexType = RegexType.IP) String ip,
			@ParamVerify(regexType = RegexType.NUMBER) String number,
			@ParamVerify(regexType = RegexType.PHONENUMBER) String phone,
			@ParamVerify(regexExpression = "^\\d{6}$") String code) {
	}

	/**
	 * Registered as a custom argument resolver, ParamVerifyImpl supplies Caller's annotated
	 * parameters.
	 */
	private final MockMvc mvc = MockMvcBuilders.standaloneSetup(new Caller())
			.setCustomArgumentResolvers(new ParamVerifyImpl()).build();

	private String resolveFailure(String query) throws Exception {
		try {
			mvc.perform(get("/user?" + query));
			return null;
		} catch (Exception e) {
			// The resolver's BusinessException reaches the test wrapped by MockMvc, so the message
			// is taken from the cause.
			return ((BusinessException) e.getCause()).getMessage();
		}
	}

	@Test
	public void controllerParametersAreCheckedAndConverted() throws Exception {
		mvc.perform(get("/user?name=abc&phone=13800138000&page=2")).andExpect(content().string("abc/13800138000/3"));
		// With page omitted, defaultValue 7 is converted to int, giving 8.
		mvc.perform(get("/user?name=abc&phone=13800138000")).andExpect(content().string("abc/13800138000/8"));
		// An empty name counts as missing, and with no description the message uses the parameter
		// name.
		assertEquals("name不能为空", resolveFailure("name=&phone=13800138000"));
		assertEquals("name长度不能超过5", resolveFailure("name=abcdefg&phone=13800138000"));
		assertEquals("phone不是手机号码", resolveFailure("name=abc&phone=12345"));
	}

	private static String check(int index, String value) throws Exception {
		Method rules = ParamVerifyImplTest.class.getMethod("rules", String.class, String.class, String.class,
				String.class, String.class, String.class, String.class, String.class, String.class);
		String[] names = { "required", "nick", "special", "chinese", "email", "ip", "number", "phone", "code" };
		try {
			// Takes the first annotation of the parameter at index, so names and the rules
			// signature must stay in the same order.
			ParamVerifyImpl.validate(names[index], value, (ParamVerify) rules.getParameterAnnotations()[index][0]);
			return null;
		} catch (BusinessException e) {
			return e.getMessage();
		}
	}

	@Test
	public void requiredAndTrimmedLength() throws Exception {
		assertEquals("required不能为空", check(0, null));
		assertEquals("required不能为空", check(0, "  "));
		// Seven characters raw but three after trimming, so it passes maxLength 3; null passes
		// because nick is not required.
		assertNull(check(1, "  abc  "));
		assertNull(check(1, null));
		assertEquals("昵称长度不能超过3", check(1, "abcd"));
		// " a " trims to one character, below minLength 2, and the message uses the description
		// instead of the name.
		assertEquals("昵称长度不能小于2", check(1, " a "));
	}

	@Test
	public void regexTypesAndExpression() throws Exception {
		assertNull(check(2, "ab_1"));
		assertEquals("special不能含有特殊字符", check(2, "a#b"));
		assertNull(check(3, "abc"));
		assertEquals("chinese不能含有中文字符", check(3, "ab中"));
		assertNull(check(4, "a.b@mail.com"));
		assertEquals("email地址格式不正确", check(4, "a.mail.com"));
		assertNull(check(5, "192.168.1.1"));
		assertEquals("ip地址格式不正确", check(5, "256.1.1.1"));
		// "1e3" passing shows that exponent notation counts as a number.
		assertNull(check(6, "1e3"));
		assertEquals("number不是数字", check(6, "12a"));
		assertNull(check(7, "13800138000"));
		// A custom expression gives the generic format message, and the whole value must fit
		// ^\d{6}$.
		assertEquals("code格式不正确", check(8, "12345a"));
		assertNull(check(8, "123456"));
	}
}
