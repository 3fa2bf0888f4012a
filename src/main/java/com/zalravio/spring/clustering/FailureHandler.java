package com.zalravio.spring.clustering;

import org.aopalliance.intercept.MethodInvocation;
import org.springframework.remoting.RemoteAccessException;

/**
 * A failure handler is used to hook into the spring clustering lifecycle, and close any connections etc. meta information (like a list of urls) will be passed on as constructor arguments.
 */
public interface FailureHandler {

	/**
	 * Called when a <strong>non connection</strong> exception was thrown from a remoting protocol. Normal user exceptions should not have this kind of failures attached.
	 * 
	 * @param remoteService
	 * @param methodInvocation
	 * @param attempt
	 *            The attempt that just failed
	 * @throws RemoteAccessException
	 */
	void failedInvocation(RemoteService remoteService, MethodInvocation methodInvocation, int attempt) throws RemoteAccessException;
	
	/**
	 * Called when a <strong>connection</strong> exception was thrown from a remoting protocol. The call will be reactivated later, so an implementation
	 * should try to recover the connection or mark the remote service as dead. If the connection cannot be made, the implementation should abandon
	 * the service
	 * 
	 * @throws RemoteAccessException
	 */
	void timedOutInvocation(RemoteService remoteService, MethodInvocation methodInvocation, int attempt) throws RemoteAccessException;
	
	/**
	 * Should return the state to perfect working order
	 */
	void stateOk(RemoteService remoteService);

	/**
	 * This should force abandoned services to be reactivated, that is services that should be tried for connection again
	 */
	void forceReactivations();
}
