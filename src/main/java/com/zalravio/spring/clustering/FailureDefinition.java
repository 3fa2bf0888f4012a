package com.zalravio.spring.clustering;

import java.net.URI;

/**
 * A failure definition is used to look up a failure handler based on an uri
 */
public interface FailureDefinition {
	/**
	 * @return The uri for this failure definiton
	 */
	URI getURI();
}
