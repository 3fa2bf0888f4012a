package com.zalravio.spring.clustering;

import java.net.URISyntaxException;

import org.aopalliance.intercept.MethodInvocation;

/**
 * This interfaces should be provided by a service list
 */
public interface ServiceList extends Iterable<RemoteService> {

	/**
	 * This method is called by a throottling service in order to determine if more methods should be invoked
	 * 
	 * @return true if at least one service is currently active
	 */
	boolean isOneAlive();

	/**
	 * This method is called when adding a service
	 * 
	 * @param uri
	 * @throws URISyntaxException
	 */
	void addUri(String uri) throws URISyntaxException;

	/**
	 * This method is called when removing a service
	 * 
	 * @param uri
	 * @throws URISyntaxException
	 */
	void removeUri(String uri) throws URISyntaxException;

	/**
	 * The dead services will be used to attempt to connect to them, and add ready for invocation at later time
	 * 
	 * @return A list of services that should be used for connection retries on dead urls
	 */
	Iterable<? extends RemoteService> getDeadServices();

	/**
	 * This method is called right before invocation. Can be called several times to the same service if other services have detected death
	 * 
	 * @param methodInvocation
	 *            The method invocation about to be invoked
	 * @return The service to use for invocation
	 */
	RemoteService claimInvocation(MethodInvocation methodInvocation);

}
