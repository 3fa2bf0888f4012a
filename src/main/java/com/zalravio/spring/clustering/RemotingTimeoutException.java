package com.zalravio.spring.clustering;

/**
 * This is a remoting timeout exception. This exception is thrown when you cannot connect to a remote service. This must be thrown from the invoke() method in the ProtocolHandler in case of connection failure. This leads to the failover services flow having its expected effect
 */
public class RemotingTimeoutException extends RemotingInvocationException {

	private static final long serialVersionUID = -1584428994507995517L;

	public RemotingTimeoutException() {
		super();
	}

	public RemotingTimeoutException(String message) {
		super(message);
	}

	public RemotingTimeoutException(Throwable cause) {
		super(cause);
	}

	public RemotingTimeoutException(String message, Throwable cause) {
		super(message, cause);
	}

}
