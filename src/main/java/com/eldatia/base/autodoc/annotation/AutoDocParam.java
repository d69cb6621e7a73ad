/*
 * Runtime-retained annotation for method parameters with a mandatory text value and an optional
 * name that defaults to the empty string.
 */
package com.eldatia.base.autodoc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * controller方法入参
 */
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = {ElementType.PARAMETER})
public @interface AutoDocParam {
    String name() default "";
    String value();
}
