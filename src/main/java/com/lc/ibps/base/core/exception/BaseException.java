/*
 * Unchecked exception that wraps a cause, so checked failures can propagate without throws
 * clauses.
 */
package com.lc.ibps.base.core.exception;

public class BaseException extends RuntimeException {

	public BaseException(Throwable cause){
		super(cause);
	}
}
