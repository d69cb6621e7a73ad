/*
 * Spring MVC argument resolver that fills each handler parameter annotated with ParamVerify from
 * the request parameter of the same name. resolveArgument substitutes the annotation's default
 * when the parameter is absent; otherwise it passes the raw string through the static validate and
 * then through paramTransform. validate runs its checks in a fixed order and stops at the first
 * failure with a BusinessException. The message starts with the annotation's description, or with
 * the parameter name when the description is empty. paramTransform turns the string into a
 * primitive wrapper only for int, double, long and float parameters.
 */
package com.eldatia.util.annotation;

import com.eldatia.util.exception.BusinessException;
import com.eldatia.util.utils.RegexUtils;
import com.eldatia.util.utils.StringUtils;

import javax.servlet.http.HttpServletRequest;

import org.springframework.core.MethodParameter;
import org.springframework.web.bind.support.WebDataBinderFactory;
import org.springframework.web.context.request.NativeWebRequest;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.method.support.ModelAndViewContainer;

public class ParamVerifyImpl implements HandlerMethodArgumentResolver {

	@Override
	public boolean supportsParameter(MethodParameter methodParameter) {
		return methodParameter.getParameterAnnotation(ParamVerify.class) != null;

	}

	@Override
	public Object resolveArgument(MethodParameter methodParameter, ModelAndViewContainer modelAndViewContainer,
			NativeWebRequest nativeWebRequest, WebDataBinderFactory webDataBinderFactory) throws Exception {
		HttpServletRequest request = nativeWebRequest.getNativeRequest(HttpServletRequest.class);
		ParamVerify paramVerify = methodParameter.getParameterAnnotation(ParamVerify.class);
		String paramType = methodParameter.getParameterType().getCanonicalName();
		// A non-empty default is used only when the request lacks the parameter, and it skips
		// validate; for example, default "10" on an int parameter yields Integer 10.
		if (!paramVerify.defaultValue().equals("")
				&& request.getParameter(methodParameter.getParameterName()) == null) {
			return paramTransform(paramVerify.defaultValue(), paramType);
		}
		validate(methodParameter.getParameterName(), request.getParameter(methodParameter.getParameterName()),
				paramVerify);
		return paramTransform(request.getParameter(methodParameter.getParameterName()), paramType);
	}

	/**
	 * A null annotation means no checks at all; otherwise the order is required, max length, min
	 * length, built-in regex type, then custom expression.
	 */
	public static void validate(String paramName, Object paramValue, ParamVerify paramVerify) throws Exception {
		if (paramVerify == null) {
			return;
		}

		String description = paramVerify.description().equals("") ? paramName : paramVerify.description();

		// A value of only whitespace, such as " ", counts as missing for a required parameter.
		if (paramVerify.required() && (paramValue == null || StringUtils.isBlank(paramValue.toString()))) {
			throw new BusinessException(description + "不能为空");
		}

		// An absent optional value has nothing to check.
		if (paramValue == null) {
			return;
		}

		// Lengths are measured after trimming, and zero disables each bound; with maxLength 5, "
		// abcdef " trims to 6 characters and fails.
		if (paramVerify.maxLength() != 0 && paramValue.toString().trim().length() > paramVerify.maxLength()) {
			throw new BusinessException(description + "长度不能超过" + paramVerify.maxLength());
		}

		if (paramVerify.minLength() != 0 && paramValue.toString().trim().length() < paramVerify.minLength()) {
			throw new BusinessException(description + "长度不能小于" + paramVerify.minLength());
		}

		if (paramVerify.regexType() != RegexType.NONE) {
			switch (paramVerify.regexType()) {
			case SPECIALCHAR:
				if (RegexUtils.hasSpecialChar(paramValue.toString())) {
					throw new BusinessException(description + "不能含有特殊字符");
				}
				break;
			case CHINESE:
				if (RegexUtils.isChinese2(paramValue.toString())) {
					throw new BusinessException(description + "不能含有中文字符");
				}
				break;
			case EMAIL:
				if (!RegexUtils.isEmail(paramValue.toString())) {
					throw new BusinessException(description + "地址格式不正确");
				}
				break;
			case IP:
				if (!RegexUtils.isIp(paramValue.toString())) {
					throw new BusinessException(description + "地址格式不正确");
				}
				break;
			case NUMBER:
				// Anything Double.parseDouble accepts passes, so "1e3" and "-0.5" count as
				// numbers.
				try {
					Double.parseDouble(paramValue.toString());
				} catch (Exception e) {
					throw new BusinessException(description + "不是数字");
				}
				break;
			case PHONENUMBER:
				if (!RegexUtils.isPhoneNumber(paramValue.toString())) {
					throw new BusinessException(description + "不是手机号码");
				}
				break;
			default:
				break;
			}
		}

		// String.matches requires the whole value to match the expression, not just a substring.
		if (!paramVerify.regexExpression().equals("") && !paramValue.toString().matches(paramVerify.regexExpression())) {
			throw new BusinessException(description + "格式不正确");
		}
	}

	/**
	 * Only canonical primitive names match, so a java.lang.Integer parameter stays a String; a
	 * null value for int or long raises NumberFormatException, and for double or float raises
	 * NullPointerException.
	 */
	private Object paramTransform(String paramValue, String paramType) {
		switch (paramType) {
		case "int":
			return Integer.parseInt(paramValue);
		case "double":
			return Double.parseDouble(paramValue);
		case "long":
			return Long.parseLong(paramValue);
		case "float":
			return Float.parseFloat(paramValue);
		default:
			return paramValue;
		}
	}
}
