/*
 * Serializable type with no fields of its own, only a fixed serialVersionUID.
 */
package com.eldatia.util.web;

import java.io.Serializable;

/**
 * 当前web用户，由WebLocal按线程保存
 */
public class WebUser implements Serializable {

	private static final long serialVersionUID = 1L;
}
