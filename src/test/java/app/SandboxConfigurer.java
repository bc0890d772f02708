package app;

import org.robolectric.config.AndroidConfigurer;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Interceptors;
import org.robolectric.internal.bytecode.ShadowProviders;

/**
 * Sandbox set-up for every test, whatever its runner (Robolectric finds it through META-INF/services).
 * org.apache.http comes from the class path as a whole: android-all holds an older, partial copy
 * (conn.ssl.SSLSocketFactory) that the sandbox would prefer, which breaks https in DefaultHttpClient.
 * The stand-in servers (standin) are loaded once per JVM, so sandboxes of different set-ups share the
 * one server on ports 80 and 443.
 */
public class SandboxConfigurer extends AndroidConfigurer {
	public SandboxConfigurer(ShadowProviders shadowProviders) {
		super(shadowProviders);
	}

	@Override
	public void configure(InstrumentationConfiguration.Builder builder, Interceptors interceptors) {
		super.configure(builder, interceptors);
		builder.doNotAcquirePackage("org.apache.http.").doNotAcquirePackage("standin.");
	}
}
