/*
 * Runtime-retained annotation for fields that carries a mandatory text value and an optional
 * required flag defaulting to false.
 */
package com.eldatia.base.autodoc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * controller-pojo 字段说明
 */
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = {ElementType.FIELD})
public @interface AutoDocField {
    String value();
    boolean required() default false;
}
