/*
 * Tests a stub protocol handler through a Spring AOP proxy around a Callable lambda. The proxy's
 * interceptor hands each invocation to the handler and stores the InvocationResult it returns. The
 * tests check that a returned value and a thrown target exception each land in their own field.
 * They also check that a remoting failure the handler throws reaches the caller as the same
 * instance, with its subtype intact.
 */
package com.zalravio.spring.clustering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.concurrent.Callable;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.junit.Test;
import org.springframework.aop.framework.ProxyFactory;

public class ProtocolHandlerTest {

	/**
	 * Proceeds with the invocation on its local target, or throws the remoting failure it was given
	 */
	private static class LocalHandler implements ProtocolHandler {
		private final RemotingInvocationException failure;

		LocalHandler(RemotingInvocationException failure) {
			this.failure = failure;
		}

		@Override
		public InvocationResult invoke(RemoteService remoteService, MethodInvocation methodInvocation) {
			// A configured failure is thrown before the target runs, in the way a remoting failure
			// would be.
			if (failure != null) {
				throw failure;
			}
			try {
				// proceed() runs the Callable lambda. Any exception it throws is caught and
				// returned as the result instead of propagating.
				return new InvocationResult(methodInvocation.proceed());
			} catch (Throwable e) {
				return new InvocationResult(e);
			}
		}

		@Override
		public boolean testConnection(RemoteService remoteService) {
			return failure == null;
		}
	}

	private static InvocationResult invoke(ProtocolHandler handler, Callable<?> target) throws Exception {
		// A one-element array lets the interceptor lambda store the result, because the locals it
		// captures must be effectively final.
		final InvocationResult[] result = new InvocationResult[1];
		ProxyFactory factory = new ProxyFactory(target);
		factory.addAdvice((MethodInterceptor) invocation -> {
			// Passing null as the service works because LocalHandler never reads it. The
			// interceptor returns null, so call() gives nothing useful, and the result is read
			// from the array instead.
			result[0] = handler.invoke(null, invocation);
			return null;
		});
		((Callable<?>) factory.getProxy()).call();
		return result[0];
	}

	@Test
	public void resultGivesBackValueOrTargetException() throws Exception {
		InvocationResult value = invoke(new LocalHandler(null), () -> "value");
		assertEquals("value", value.getValue());
		assertNull(value.getException());

		IllegalStateException thrown = new IllegalStateException("target failed");
		InvocationResult exception = invoke(new LocalHandler(null), () -> {
			throw thrown;
		});
		assertSame(thrown, exception.getException());
		assertNull(exception.getValue());
	}

	@Test
	public void connectionFailuresAreToldApart() throws Exception {
		assertTrue(caught(new RemotingTimeoutException("no connection")) instanceof RemotingTimeoutException);
		assertFalse(caught(new RemotingInvocationException("failed")) instanceof RemotingTimeoutException);
		assertFalse(caught(new RemotingIncompatibleException("incompatible")) instanceof RemotingTimeoutException);
	}

	private static RemotingInvocationException caught(RemotingInvocationException failure) throws Exception {
		try {
			invoke(new LocalHandler(failure), () -> "value");
		} catch (RemotingInvocationException e) {
			// The same instance must come back, which shows the proxy passes the handler's failure
			// through without wrapping it.
			assertSame(failure, e);
			return e;
		}
		fail("invoke() did not throw " + failure);
		// Never reached, because fail() throws, but the compiler requires a return here.
		return null;
	}
}
