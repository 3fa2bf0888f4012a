package com.zalravio.spring.clustering;

/**
 * This exception is thrown from the invoke() method in the ProtocolHandler when the remote service is incompatible with the invocation.
 */
public class RemotingIncompatibleException extends RemotingInvocationException {

	private static final long serialVersionUID = 1L;

	public RemotingIncompatibleException() {
		super();
	}

	public RemotingIncompatibleException(String message) {
		super(message);
	}

	public RemotingIncompatibleException(Throwable cause) {
		super(cause);
	}

	public RemotingIncompatibleException(String message, Throwable cause) {
		super(message, cause);
	}

}
