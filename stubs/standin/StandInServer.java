// Stand-in for the app's outside servers (update, news, ad, push gateway, sign-in and social APIs):
// one HTTP server on port 80 and one HTTPS server on port 443 of this machine. The hosts file given
// to the JVM (-Djdk.net.hosts.file) points the host names that the code uses here, and each request
// goes to the handler registered for its Host header. HTTPS uses the key store that the build makes
// (system properties standin.keystore and standin.storepass).
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServer {

	/** One request as the server received it. */
	public static final class Request {
		public final String method, host, path, query, contentType;
		public final byte[] body;
		public final boolean secure;

		Request(HttpExchange exchange, byte[] body) {
			this.method = exchange.getRequestMethod();
			String host = exchange.getRequestHeaders().getFirst("Host");
			this.host = host == null ? "" : host.replaceFirst(":\\d+$", "");
			this.path = exchange.getRequestURI().getRawPath();
			this.query = exchange.getRequestURI().getRawQuery();
			this.contentType = exchange.getRequestHeaders().getFirst("Content-Type");
			this.body = body;
			this.secure = exchange instanceof HttpsExchange;
		}

		public String bodyText() {
			return new String(body, StandardCharsets.UTF_8);
		}
	}

	/** Answers the requests of one host. */
	public interface Handler {
		void handle(Request request, HttpExchange exchange) throws IOException;
	}

	private static final Map<String, Handler> HANDLERS = new ConcurrentHashMap<>();
	public static final List<Request> REQUESTS = new CopyOnWriteArrayList<>();
	private static boolean started;

	private StandInServer() {
	}

	public static void route(String host, Handler handler) {
		HANDLERS.put(host, handler);
	}

	public static synchronized void start() throws Exception {
		if (started) {
			return;
		}
		InetAddress loopback = InetAddress.getByName("127.0.0.1");
		HttpServer http = HttpServer.create(new InetSocketAddress(loopback, 80), 0);
		http.createContext("/", StandInServer::dispatch);
		http.start();
		String keystore = System.getProperty("standin.keystore");
		if (keystore != null) {
			char[] password = System.getProperty("standin.storepass", "changeit").toCharArray();
			KeyStore keys = KeyStore.getInstance("PKCS12");
			try (InputStream in = new FileInputStream(keystore)) {
				keys.load(in, password);
			}
			KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			factory.init(keys, password);
			SSLContext ssl = SSLContext.getInstance("TLS");
			ssl.init(factory.getKeyManagers(), null, null);
			HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, 443), 0);
			https.setHttpsConfigurator(new HttpsConfigurator(ssl));
			https.createContext("/", StandInServer::dispatch);
			https.start();
		}
		started = true;
	}

	private static void dispatch(HttpExchange exchange) throws IOException {
		try (InputStream in = exchange.getRequestBody()) {
			Request request = new Request(exchange, in.readAllBytes());
			REQUESTS.add(request);
			Handler handler = HANDLERS.get(request.host);
			if (handler == null) {
				respond(exchange, 404, "text/plain", "no such host here");
			} else {
				handler.handle(request, exchange);
			}
		} catch (RuntimeException e) {
			respond(exchange, 500, "text/plain", String.valueOf(e));
		} finally {
			exchange.close();
		}
	}

	public static void respond(HttpExchange exchange, int status, String contentType, String body) throws IOException {
		respond(exchange, status, contentType, body.getBytes(StandardCharsets.UTF_8));
	}

	public static void respond(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", contentType);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** The requests received for a host, oldest first. */
	public static List<Request> requestsTo(String host) {
		List<Request> list = new CopyOnWriteArrayList<>();
		for (Request request : REQUESTS) {
			if (request.host.equals(host)) {
				list.add(request);
			}
		}
		return list;
	}

	/** The name/value pairs of a query string or a form body. */
	public static Map<String, String> parseQuery(String query) {
		Map<String, String> map = new HashMap<>();
		if (query != null) {
			for (String pair : query.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
				}
			}
		}
		return map;
	}
}
