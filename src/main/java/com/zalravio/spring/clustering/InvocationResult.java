package com.zalravio.spring.clustering;

/**
 * The result of a method invocation returned by a protocol handler: either the value the invoked method returned, or the exception it threw.
 * Remoting failures are not returned here, but thrown by the protocol handler as remoting exceptions.
 */
public class InvocationResult {

	private final Object value;

	/**
	 * A Throwable whose static type is Throwable selects the exception constructor. Only a null
	 * exception marks a normal return, since value may itself be null.
	 */
	private final Throwable exception;

	/**
	 * @param value
	 *            The value returned by the invoked method
	 */
	public InvocationResult(Object value) {
		this.value = value;
		this.exception = null;
	}

	/**
	 * @param exception
	 *            The exception thrown by the invoked method
	 */
	public InvocationResult(Throwable exception) {
		this.value = null;
		this.exception = exception;
	}

	/**
	 * @return The value returned by the invoked method, or null if it threw an exception
	 */
	public Object getValue() {
		return value;
	}

	/**
	 * @return The exception thrown by the invoked method, or null if it returned normally
	 */
	public Throwable getException() {
		return exception;
	}
}
