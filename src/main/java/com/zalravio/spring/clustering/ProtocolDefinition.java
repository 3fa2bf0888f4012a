package com.zalravio.spring.clustering;

import java.net.URI;

/**
 * A protocol definition is used to lookup a protocol handler from and uri
 */
public interface ProtocolDefinition {

	/**
	 * @return The uri for this handler
	 */
	URI getURI();

}
