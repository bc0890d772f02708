// Stand-in for the news (pull notification) server (appln.<company>): GET /notification/<platform>/<package>/spec.json
// ?sequence=N answers the newest notice posted for the package above the sequence N the app last showed.
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public final class NewsServer {
	public static final String HOST = "appln.example.com";

	/** Notices per "platform/package", as posted. */
	public static final Map<String, List<JSONObject>> NOTICES = new ConcurrentHashMap<>();

	private static final Pattern SPEC_PATH = Pattern.compile("/notification/([^/]+)/([^/]+)/spec\\.json");

	private NewsServer() {
	}

	public static void register() {
		StandInServer.route(HOST, NewsServer::handle);
	}

	/** Posts a notice for an Android package; message and OK label are given in English (no label when null). */
	public static void post(String packageName, long sequence, String uri, String message, String okButton)
			throws JSONException {
		JSONObject notice = new JSONObject().put("package", packageName).put("sequence", sequence).put("uri", uri)
				.put("message", new JSONObject().put("en", message));
		if (okButton != null) {
			notice.put("okButton", new JSONObject().put("en", okButton));
		}
		NOTICES.computeIfAbsent("android/" + packageName, k -> new CopyOnWriteArrayList<>()).add(notice);
	}

	private static void handle(StandInServer.Request request, HttpExchange exchange) throws IOException {
		Matcher path = SPEC_PATH.matcher(request.path);
		String sequence = StandInServer.parseQuery(request.query).get("sequence");
		if (!path.matches() || sequence == null || !sequence.matches("\\d+")) {
			StandInServer.respond(exchange, 400, "text/plain", "package path and sequence required");
			return;
		}
		long seen = Long.parseLong(sequence);
		JSONObject newest = null;
		for (JSONObject notice : NOTICES.getOrDefault(path.group(1) + "/" + path.group(2), List.of())) {
			if (notice.optLong("sequence") > seen && (newest == null || notice.optLong("sequence") > newest.optLong("sequence"))) {
				newest = notice;
			}
		}
		if (newest == null) {
			StandInServer.respond(exchange, 404, "text/plain", "no notice after " + seen);
		} else {
			StandInServer.respond(exchange, 200, "application/json", newest.toString());
		}
	}
}
