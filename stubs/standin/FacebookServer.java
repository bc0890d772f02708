// Stand-in for Facebook's sign-in dialog (m.facebook.com/dialog/oauth, implicit token flow) and the
// Graph photo upload (graph.facebook.com/me/photos): issues tokens to registered apps, keeps the photos.
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FacebookServer {
	public static final String DIALOG_HOST = "m.facebook.com";
	public static final String GRAPH_HOST = "graph.facebook.com";
	public static final String USER_ID = "100001";

	/** One uploaded photo. */
	public static final class Photo {
		public final String id, message, fileName, contentType;
		public final byte[] data;

		Photo(String id, String message, MultipartForm.Part picture) {
			this.id = id;
			this.message = message;
			this.fileName = picture.fileName;
			this.contentType = picture.contentType;
			this.data = picture.data;
		}
	}

	private static final Set<String> APPS = ConcurrentHashMap.newKeySet();
	private static final Set<String> TOKENS = ConcurrentHashMap.newKeySet();
	/** The photos posted to the user's album, oldest first. */
	public static final List<Photo> PHOTOS = new CopyOnWriteArrayList<>();

	private FacebookServer() {
	}

	/** Registers the app (its client id) and answers for the dialog and Graph hosts. */
	public static void register(String clientId) {
		APPS.add(clientId);
		StandInServer.route(DIALOG_HOST, FacebookServer::dialog);
		StandInServer.route(GRAPH_HOST, FacebookServer::graph);
	}

	/** GET /dialog/oauth?client_id&redirect_uri&response_type=token: the user accepts at once. */
	private static void dialog(StandInServer.Request request, HttpExchange exchange) throws IOException {
		Map<String, String> query = StandInServer.parseQuery(request.query);
		// Any redirect_uri passes for a registered client id, with no sign-in or consent page;
		// Facebook shows those pages and redirects only to URIs set up for the app.
		String redirect = query.get("redirect_uri");
		if (!"/dialog/oauth".equals(request.path) || redirect == null || !APPS.contains(query.get("client_id"))
				|| !"token".equals(query.get("response_type"))) {
			StandInServer.respond(exchange, 400, "text/html", "<html><body>Invalid sign-in request</body></html>");
			return;
		}
		String token = "fb-" + UUID.randomUUID();
		// Tokens here never expire, unlike Facebook's.
		TOKENS.add(token);
		exchange.getResponseHeaders().set("Location", redirect + "#access_token=" + URLEncoder.encode(token, StandardCharsets.UTF_8)
				+ "&expires_in=5183999");
		StandInServer.respond(exchange, 302, "text/html", "");
	}

	/** POST /me/photos (multipart: access_token, message, picture): stores the photo. */
	private static void graph(StandInServer.Request request, HttpExchange exchange) throws IOException {
		Map<String, MultipartForm.Part> parts = MultipartForm.parse(request.contentType, request.body);
		if (!"POST".equals(request.method) || !"/me/photos".equals(request.path)) {
			error(exchange, 404, 803, "Unknown path components: " + request.path);
		} else if (!parts.containsKey("access_token") || !TOKENS.contains(parts.get("access_token").text())) {
			error(exchange, 400, 190, "Error validating access token: the session is invalid.");
		} else if (!parts.containsKey("picture") || parts.get("picture").fileName == null) {
			error(exchange, 400, 324, "Requires upload file");
		} else {
			String id = String.valueOf(2000000 + PHOTOS.size());
			String message = parts.containsKey("message") ? parts.get("message").text() : null;
			PHOTOS.add(new Photo(id, message, parts.get("picture")));
			StandInServer.respond(exchange, 200, "application/json", "{\"id\":\"" + id + "\",\"post_id\":\"" + USER_ID + "_" + id + "\"}");
		}
	}

	private static void error(HttpExchange exchange, int status, int code, String message) throws IOException {
		StandInServer.respond(exchange, status, "application/json",
				"{\"error\":{\"message\":\"" + message + "\",\"type\":\"OAuthException\",\"code\":" + code + "}}");
	}
}
