/*
 * Unchecked exception with a message and an optional code; the code stays null with the
 * one-argument constructor.
 */
package com.eldatia.util.exception;

/**
 * 业务异常，带可选的错误码
 */
public class BusinessException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private String code;

	public BusinessException(String message) {
		super(message);
	}

	public BusinessException(String code, String message) {
		super(message);
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
