// Stand-in for the push gateway (push.example, the push__api_prefix string): register.php hands out
// a token for a package's GCM registration id, block.php records a blocked message for a known token.
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class PushGatewayServer {
	public static final String HOST = "push.example";

	/** Gateway token per "package_id gcm_token". */
	public static final Map<String, String> TOKENS = new ConcurrentHashMap<>();

	/** Blocks as "package_id token message_id", oldest first. */
	public static final List<String> BLOCKS = new CopyOnWriteArrayList<>();

	private PushGatewayServer() {
	}

	public static void register() {
		StandInServer.route(HOST, PushGatewayServer::handle);
	}

	private static void handle(StandInServer.Request request, HttpExchange exchange) throws IOException {
		JSONObject in;
		try {
			in = new JSONObject(request.bodyText());
		} catch (JSONException e) {
			reply(exchange, 400, "bad json", null);
			return;
		}
		String packageId = in.optString("package_id");
		if (request.path.endsWith("/register.php")) {
			String gcmToken = in.optString("gcm_token");
			if (packageId.isEmpty() || gcmToken.isEmpty()) {
				reply(exchange, 400, "package_id and gcm_token required", null);
				return;
			}
			String token = TOKENS.computeIfAbsent(packageId + " " + gcmToken, k -> UUID.randomUUID().toString());
			reply(exchange, 200, "OK", token);
		} else if (request.path.endsWith("/block.php")) {
			String token = in.optString("token");
			if (!TOKENS.entrySet().stream().anyMatch(e -> e.getKey().startsWith(packageId + " ") && e.getValue().equals(token))) {
				reply(exchange, 403, "unknown token", null);
				return;
			}
			BLOCKS.add(packageId + " " + token + " " + in.optString("message_id"));
			reply(exchange, 200, "OK", null);
		} else {
			StandInServer.respond(exchange, 404, "text/plain", "no such api");
		}
	}

	private static void reply(HttpExchange exchange, int status, String msg, String token) throws IOException {
		try {
			JSONObject out = new JSONObject().put("meta", new JSONObject().put("status", status).put("msg", msg));
			if (token != null) {
				out.put("token", token);
			}
			StandInServer.respond(exchange, 200, "application/json", out.toString());
		} catch (JSONException e) {
			throw new IOException(e);
		}
	}
}
