// Stand-in for the update server (appversion.<company>, the company read from the package name):
// GET /version/<platform>/<package>/spec.json answers the version spec published for that package.
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public final class UpdateServer {
	public static final String HOST = "appversion.example.com";

	/** Version spec per "platform/package". */
	public static final Map<String, JSONObject> SPECS = new ConcurrentHashMap<>();

	private static final Pattern SPEC_PATH = Pattern.compile("/version/([^/]+)/([^/]+)/spec\\.json");

	private UpdateServer() {
	}

	public static void register() {
		StandInServer.route(HOST, UpdateServer::handle);
	}

	/** Publishes a version of an Android package; the message is given in English ({} when null). */
	public static void publish(String packageName, int versionCode, String versionName, String detailUri, String message)
			throws JSONException {
		JSONObject messages = message == null ? new JSONObject() : new JSONObject().put("en", message);
		SPECS.put("android/" + packageName, new JSONObject().put("package", packageName).put("versionName", versionName)
				.put("versionCode", versionCode).put("detailUri", detailUri).put("message", messages));
	}

	private static void handle(StandInServer.Request request, HttpExchange exchange) throws IOException {
		Matcher path = SPEC_PATH.matcher(request.path);
		JSONObject spec = path.matches() ? SPECS.get(path.group(1) + "/" + path.group(2)) : null;
		if (spec == null) {
			StandInServer.respond(exchange, 404, "text/plain", "no version published for " + request.path);
		} else {
			StandInServer.respond(exchange, 200, "application/json", spec.toString());
		}
	}
}
