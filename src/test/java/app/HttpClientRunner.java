package app;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric with the Apache HttpClient of the class path: android-all carries a few old
 * org.apache.http classes (an SSLSocketFactory that is no SchemeSocketFactory) that would otherwise
 * replace the library's and break its https connections.
 */
public class HttpClientRunner extends RobolectricTestRunner {
	public HttpClientRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
				.doNotAcquirePackage("org.apache.http.").build();
	}
}
