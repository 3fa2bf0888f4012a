/*
 * Unchecked base exception for remoting invocation failures; the timeout and incompatibility
 * exceptions extend it, so one catch clause handles all three.
 */
package com.zalravio.spring.clustering;

public class RemotingInvocationException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public RemotingInvocationException() {
		super();
	}

	public RemotingInvocationException(String message) {
		super(message);
	}

	public RemotingInvocationException(Throwable cause) {
		super(cause);
	}

	public RemotingInvocationException(String message, Throwable cause) {
		super(message, cause);
	}

}
