/*
 * Runtime parameter marker that RedisCacheAdvice recognises only as the first annotation on a
 * method's first parameter, whose argument then supplies the expiry in seconds.
 */
package com.eldatia.util.cache;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = ElementType.PARAMETER)
@Retention(value = RetentionPolicy.RUNTIME)
@Documented
public @interface CacheTime {
}
