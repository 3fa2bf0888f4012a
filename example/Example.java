/*
 * Wires a reflective protocol handler, an in-memory remote service and a Spring AOP interface
 * proxy so that each call on the proxy goes through the handler. The proxy's interceptor passes
 * the call and the service to the handler. The handler first checks the service's active flag,
 * then calls the local target by reflection and wraps its return value or thrown exception in an
 * InvocationResult. The interceptor rethrows a wrapped exception and otherwise returns the value.
 * main shows three outcomes in turn: a normal value, the target's own exception, and a timeout
 * once the service is switched off.
 */
import java.lang.reflect.InvocationTargetException;
import java.net.URI;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.springframework.aop.framework.ProxyFactory;

import com.zalravio.spring.clustering.FailureDefinition;
import com.zalravio.spring.clustering.InvocationResult;
import com.zalravio.spring.clustering.ProtocolDefinition;
import com.zalravio.spring.clustering.ProtocolHandler;
import com.zalravio.spring.clustering.RemoteService;
import com.zalravio.spring.clustering.RemotingInvocationException;
import com.zalravio.spring.clustering.RemotingTimeoutException;

/**
 * What a caller of the library writes: a protocol handler that calls a local target, a remote service, and a proxy that hands its calls to the handler
 */
public class Example {

	public interface Greeter {
		String greet(String name);
	}

	static class LocalProtocolHandler implements ProtocolHandler {
		private final Object target;

		LocalProtocolHandler(Object target) {
			this.target = target;
		}

		@Override
		public InvocationResult invoke(RemoteService remoteService, MethodInvocation methodInvocation) {
			// The connection check runs before every call, so switching the service off makes
			// later calls fail with a timeout rather than reach the target.
			if (!testConnection(remoteService)) {
				throw new RemotingTimeoutException("cannot connect to " + remoteService.getURI());
			}
			try {
				return new InvocationResult(methodInvocation.getMethod().invoke(target, methodInvocation.getArguments()));
			} catch (InvocationTargetException e) {
				return new InvocationResult(e.getTargetException());
			} catch (IllegalAccessException e) {
				throw new RemotingInvocationException(e);
			}
		}

		@Override
		public boolean testConnection(RemoteService remoteService) {
			return remoteService.isActive();
		}
	}

	static class LocalRemoteService implements RemoteService {
		private final URI uri = URI.create("local://greeter");
		private ProtocolDefinition protocolDefinition;
		private FailureDefinition failureDefinition;
		/**
		 * Starts active, so calls reach the target until setActive(false) is called.
		 */
		private boolean active = true;
		private boolean deleted;

		@Override
		public ProtocolDefinition getProtocolDefinition() {
			return protocolDefinition;
		}

		@Override
		public void setProtocolDefinition(ProtocolDefinition protocolDefinition) {
			this.protocolDefinition = protocolDefinition;
		}

		@Override
		public FailureDefinition getFailureDefinition() {
			return failureDefinition;
		}

		@Override
		public void setFailureDefinition(FailureDefinition failureDefinition) {
			this.failureDefinition = failureDefinition;
		}

		@Override
		public URI getURI() {
			return uri;
		}

		@Override
		public boolean isActive() {
			return active;
		}

		@Override
		public boolean isDeleted() {
			return deleted;
		}

		@Override
		public void setActive(boolean active) {
			this.active = active;
		}

		@Override
		public void delete() {
			deleted = true;
		}

		@Override
		public void abandonInvocation(MethodInvocation methodInvocation) {
		}
	}

	public static void main(String[] args) {
		Greeter target = name -> {
			if (name.isEmpty()) {
				throw new IllegalArgumentException("no name given");
			}
			return "Hello, " + name;
		};
		ProtocolHandler handler = new LocalProtocolHandler(target);
		RemoteService service = new LocalRemoteService();

		// The proxy has no target of its own: the interceptor never calls proceed(), and the
		// handler supplies every result.
		ProxyFactory factory = new ProxyFactory(Greeter.class, (MethodInterceptor) invocation -> {
			InvocationResult result = handler.invoke(service, invocation);
			// A non-null exception means the target threw. Rethrowing it gives the proxy's caller
			// the same exception, for example the IllegalArgumentException for an empty name.
			if (result.getException() != null) {
				throw result.getException();
			}
			return result.getValue();
		});
		Greeter greeter = (Greeter) factory.getProxy(Example.class.getClassLoader());

		System.out.println("value: " + greeter.greet("world"));
		try {
			greeter.greet("");
		} catch (IllegalArgumentException e) {
			System.out.println("target exception: " + e.getMessage());
		}
		service.setActive(false);
		try {
			greeter.greet("world");
		} catch (RemotingTimeoutException e) {
			System.out.println("remoting timeout: " + e.getMessage());
		}
	}
}
