/*
 * Declares per-parameter validation rules read at runtime from method parameters. An element left
 * at its default turns that check off, and defaultValue fills in a parameter that is missing.
 */
package com.eldatia.util.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 请求参数校验，由ParamVerifyImpl解析；各项的默认值表示不做该项校验
 */
@Target(value = ElementType.PARAMETER)
@Retention(value = RetentionPolicy.RUNTIME)
@Documented
public @interface ParamVerify {
	// 参数描述，为空时使用参数名
	String description() default "";

	boolean required() default false;

	int maxLength() default 0;

	int minLength() default 0;

	RegexType regexType() default RegexType.NONE;

	String regexExpression() default "";

	// 参数缺失时使用的默认值
	String defaultValue() default "";
}
