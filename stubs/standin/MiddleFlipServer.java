// Stand-in for the app's middle-flip ad server (http://adserver.example/mfad/v1/get): answers with the
// image ads booked for the asking package (link and image URL) and serves their images. The
// back-flip server (http://ads.example/bfad/v1/get) answers the same way: registerBackFlip().
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

public final class MiddleFlipServer {
	public static final String HOST = "adserver.example";
	public static final String BACK_HOST = "ads.example";

	/** One booked image ad. */
	private static final class Ad {
		final int id, width, height, rgb;
		final String link;

		Ad(int id, String link, int width, int height, int rgb) {
			this.id = id;
			this.link = link;
			this.width = width;
			this.height = height;
			this.rgb = rgb;
		}
	}

	private static final Map<String, List<Ad>> BOOKINGS = new ConcurrentHashMap<>();
	private static final Map<Integer, Ad> ADS = new ConcurrentHashMap<>();
	private static int nextId = 1;

	private MiddleFlipServer() {
	}

	public static void register() {
		StandInServer.route(HOST, MiddleFlipServer::handle);
	}

	/** Also answers back-flip requests from the same bookings (the images stay on HOST). */
	public static void registerBackFlip() {
		register();
		StandInServer.route(BACK_HOST, MiddleFlipServer::handle);
	}

	/** Books an image ad of the given size and colour for the package; returns its id. */
	public static synchronized int addImageAd(String packageId, String link, int width, int height, int rgb) {
		Ad ad = new Ad(nextId++, link, width, height, rgb);
		ADS.put(ad.id, ad);
		BOOKINGS.computeIfAbsent(packageId, k -> new CopyOnWriteArrayList<>()).add(ad);
		return ad.id;
	}

	public static void clear() {
		BOOKINGS.clear();
	}

	private static void handle(StandInServer.Request request, HttpExchange exchange) throws IOException {
		if ("/mfad/v1/get".equals(request.path) || "/bfad/v1/get".equals(request.path)) {
			String packageId = StandInServer.parseQuery(request.query).get("pkgid");
			StringBuilder json = new StringBuilder("[");
			for (Ad ad : packageId == null ? List.<Ad>of() : BOOKINGS.getOrDefault(packageId, List.of())) {
				json.append(json.length() > 1 ? "," : "").append("{\"link\":\"").append(ad.link)
						.append("\",\"img\":\"http://").append(HOST).append("/mfad/img/").append(ad.id).append(".png\"}");
			}
			StandInServer.respond(exchange, 200, "application/json", json.append(']').toString());
			return;
		}
		Ad ad = request.path.matches("/mfad/img/\\d+\\.png") ? ADS.get(Integer.valueOf(request.path.replaceAll("\\D", ""))) : null;
		if (ad == null) {
			StandInServer.respond(exchange, 404, "text/plain", "no such ad");
			return;
		}
		BufferedImage image = new BufferedImage(ad.width, ad.height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(new Color(ad.rgb));
		g.fillRect(0, 0, ad.width, ad.height);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		StandInServer.respond(exchange, 200, "image/png", out.toByteArray());
	}
}
