package com.zalravio.spring.clustering;

/**
 * Despite its name this class extends nothing, so it cannot be thrown.
 */
public class RemotingIncompatibleException {
}
