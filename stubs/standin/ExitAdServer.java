// Stand-in for the exit-ad server (https://api.example/ad/json/) and its content host
// (d.banner-host.example: ad images, ad pages, impression beacon): serves the ads in its inventory.
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

public final class ExitAdServer {
	public static final String API_HOST = "api.example";
	public static final String CONTENT_HOST = "d.banner-host.example";

	/** One campaign of the inventory. */
	private static final class Ad {
		final int aid;
		final String type, actionType, landing;
		final int width, height, color;

		Ad(int aid, String type, String actionType, String landing, int width, int height, int color) {
			this.aid = aid;
			this.type = type;
			this.actionType = actionType;
			this.landing = landing;
			this.width = width;
			this.height = height;
			this.color = color;
		}
	}

	private static final Map<String, List<Ad>> INVENTORY = new ConcurrentHashMap<>();
	private static final Map<Integer, Ad> ADS = new ConcurrentHashMap<>();
	private static final Map<String, Ad> ISSUED = new ConcurrentHashMap<>();
	/** The impression ids whose beacon was hit, in order. */
	public static final List<String> IMPRESSIONS = new CopyOnWriteArrayList<>();
	private static int nextAid = 100, nextImpression = 1;

	private ExitAdServer() {
	}

	public static void register() {
		StandInServer.route(API_HOST, ExitAdServer::serveAd);
		StandInServer.route(CONTENT_HOST, ExitAdServer::serveContent);
	}

	/** Empties the inventory; a sid without ads gets "no ad". */
	public static void clear() {
		INVENTORY.clear();
		ISSUED.clear();
		IMPRESSIONS.clear();
	}

	/** Adds an image ad of the given size and colour for the sid; returns its aid. */
	public static synchronized int addImageAd(String sid, String actionType, String landing, int width, int height, int rgb) {
		return add(sid, new Ad(nextAid++, "img", actionType, landing, width, height, rgb));
	}

	/** Adds an HTML ad (a page linking to the landing URL) for the sid; returns its aid. */
	public static synchronized int addHtmlAd(String sid, String actionType, String landing) {
		return add(sid, new Ad(nextAid++, "html", actionType, landing, 0, 0, 0));
	}

	private static int add(String sid, Ad ad) {
		INVENTORY.computeIfAbsent(sid, k -> new CopyOnWriteArrayList<>()).add(ad);
		ADS.put(ad.aid, ad);
		return ad.aid;
	}

	/** GET /ad/json/?sid=..&aid=a1|a2..: the first ad of the sid not yet shown (aid list), or {} for none. */
	private static void serveAd(StandInServer.Request request, HttpExchange exchange) throws IOException {
		Map<String, String> query = StandInServer.parseQuery(request.query);
		String sid = query.get("sid");
		if (!"/ad/json/".equals(request.path) || sid == null) {
			StandInServer.respond(exchange, 404, "text/plain", "unknown request");
			return;
		}
		List<String> seen = query.containsKey("aid") ? Arrays.asList(query.get("aid").split("\\|")) : new ArrayList<>();
		Ad chosen = null;
		for (Ad ad : INVENTORY.getOrDefault(sid, new ArrayList<>())) {
			if (!seen.contains(Integer.toString(ad.aid))) {
				chosen = ad;
				break;
			}
		}
		if (chosen == null) {
			StandInServer.respond(exchange, 200, "application/json", "{}");
			return;
		}
		String impid;
		synchronized (ExitAdServer.class) {
			impid = "imp-" + sid + "-" + nextImpression++;
		}
		ISSUED.put(impid, chosen);
		String base = "http://" + CONTENT_HOST;
		StringBuilder json = new StringBuilder("{\"type\":\"").append(chosen.type)
				.append("\",\"impid\":\"").append(impid)
				.append("\",\"aid\":").append(chosen.aid)
				.append(",\"action_type\":\"").append(chosen.actionType).append('"');
		if ("img".equals(chosen.type)) {
			json.append(",\"href\":\"").append(chosen.landing)
					.append("\",\"src\":\"").append(base).append("/img/").append(chosen.aid).append(".png\"");
		} else {
			json.append(",\"iframeLocation\":\"").append(base).append("/page/").append(chosen.aid).append(".html\"");
		}
		StandInServer.respond(exchange, 200, "application/json", json.append('}').toString());
	}

	/** /img/<aid>.png, /page/<aid>.html and the beacon /imp/beacon.gif?impid=.. (known impids only). */
	private static void serveContent(StandInServer.Request request, HttpExchange exchange) throws IOException {
		String path = request.path;
		if (path.equals("/imp/beacon.gif")) {
			String impid = StandInServer.parseQuery(request.query).get("impid");
			if (impid == null || !ISSUED.containsKey(impid)) {
				StandInServer.respond(exchange, 404, "text/plain", "unknown impression");
				return;
			}
			IMPRESSIONS.add(impid);
			StandInServer.respond(exchange, 200, "image/gif", render(1, 1, 0xffffff, "gif"));
			return;
		}
		Ad ad = null;
		if (path.matches("/(img|page)/\\d+\\.(png|html)")) {
			ad = ADS.get(Integer.valueOf(path.replaceAll("\\D", "")));
		}
		if (ad != null && path.startsWith("/img/") && "img".equals(ad.type)) {
			StandInServer.respond(exchange, 200, "image/png", render(ad.width, ad.height, ad.color, "png"));
		} else if (ad != null && path.startsWith("/page/") && "html".equals(ad.type)) {
			StandInServer.respond(exchange, 200, "text/html", "<html><body style=\"margin:0\"><a href=\""
					+ ad.landing + "\">Ad " + ad.aid + "</a></body></html>");
		} else {
			StandInServer.respond(exchange, 404, "text/plain", "no such content");
		}
	}

	private static byte[] render(int width, int height, int rgb, String format) throws IOException {
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(new Color(rgb));
		g.fillRect(0, 0, width, height);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, format, out);
		return out.toByteArray();
	}
}
