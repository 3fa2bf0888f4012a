package com.zalravio.spring.clustering;

import org.aopalliance.intercept.MethodInvocation;

/**
 * A protocol handler is used to hook into the spring clustering lifecycle, and close any connections etc. meta information (like a list of urls) will be passed on as constructor arguments.
 */
public interface ProtocolHandler {

	/**
	 * 
	 * @param remoteService
	 *            This is the remote service to use for this invocation. The remote services uri should be used in order to lookup a connection.
	 * @param methodInvocation
	 *            The method invocation to invoke
	 * @return An invocation result containing the result of a method invocation, or an exception. It is important to throw an appriopriate remoting
	 *         exceptions, otherwise dead services will not be handles correctly
	 */
	InvocationResult invoke(RemoteService remoteService, MethodInvocation methodInvocation);

	/**
	 * Should test the connection to the service. Should ideally return true after a reconnect, and be a fast solution. Will increase service
	 * availability
	 */
	boolean testConnection(RemoteService remoteService);

}
