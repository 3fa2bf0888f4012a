/*
 * Describes one remote endpoint by its URI, holding the protocol and failure definitions whose
 * URIs select its handlers, plus flags telling whether it is active or deleted.
 */
package com.zalravio.spring.clustering;

import java.net.URI;

import org.aopalliance.intercept.MethodInvocation;

public interface RemoteService {

	ProtocolDefinition getProtocolDefinition();

	void setProtocolDefinition(ProtocolDefinition protocolDefinition);
	
	FailureDefinition getFailureDefinition();

	void setFailureDefinition(FailureDefinition failureDefinition);

	URI getURI();

	boolean isActive();

	boolean isDeleted();

	void setActive(boolean active);

	void delete();
	
	// Unclaim both delivery and timeout
	void abandonInvocation(MethodInvocation methodInvocation);
}
