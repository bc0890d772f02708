// Stand-in for ImageMagick's JNI binding (magick.MagickImage), written for this app: a Q8 image held as
// ARGB ints (alpha = 255 - ImageMagick opacity) plus the matte flag, with the ImageMagick 6 operations the app calls.
package magick;

/**
 * Holds the image as a Java array of 8-bit ARGB ints, where the real binding keeps a native
 * ImageMagick image. Only the few operations below exist, and several of them accept a narrower
 * set of inputs than ImageMagick does.
 */
public class MagickImage {
	static final int RED = 1, GREEN = 2, BLUE = 4, OPACITY = 8, SYNC = 0x100, DEFAULT_CHANNELS = 0x7FFFFF7;
	static final int DIFFERENCE = 26, MULTIPLY = 38;

	protected int width, height;
	protected int[] pixels;
	protected boolean matte;

	protected MagickImage(int width, int height) {
		this.width = width;
		this.height = height;
		pixels = new int[width * height];
	}

	protected MagickImage(MagickImage image) {
		width = image.width;
		height = image.height;
		pixels = image.pixels;
		matte = image.matte;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	/** 0 columns/rows keep the size; clonePixels copies the pixels, else the clone is blank. */
	public MagickImage cloneImage(int columns, int rows, boolean clonePixels) throws MagickException {
		MagickImage out = new MagickImage(columns == 0 ? width : columns, rows == 0 ? height : rows);
		out.matte = matte;
		for (int y = 0; clonePixels && y < Math.min(height, out.height); y++) {
			System.arraycopy(pixels, y * width, out.pixels, y * out.width, Math.min(width, out.width));
		}
		return out;
	}

	/** Draws a filled "rectangle x0,y0,x1,y1" (inclusive, clipped), fill composited over. */
	public void drawImage(DrawInfo info) throws MagickException {
		String[] t = info.primitive.trim().split("[\\s,]+");
		// Only the rectangle primitive is drawn here. ImageMagick's draw also accepts lines,
		// circles, polygons, text and more, but this stub throws for every other primitive.
		if (!"rectangle".equals(t[0])) {
			throw new MagickException("unsupported primitive: " + info.primitive);
		}
		PixelPacket f = info.fill;
		int fa = 255 - f.opacity;
		for (int y = Math.max(0, Integer.parseInt(t[2])); y <= Math.min(height - 1, Integer.parseInt(t[4])); y++) {
			for (int x = Math.max(0, Integer.parseInt(t[1])); x <= Math.min(width - 1, Integer.parseInt(t[3])); x++) {
				int p = pixels[y * width + x], da = matte ? chan(p, 0) : 255;
				int ra = fa + da * (255 - fa) / 255;
				int[] c = {ra, f.red, f.green, f.blue};
				for (int k = 1; k < 4 && ra > 0; k++) {
					c[k] = (c[k] * fa + chan(p, k) * da * (255 - fa) / 255) / ra;
				}
				pixels[y * width + x] = pack(c);
			}
		}
	}

	public void compositeImage(int op, MagickImage src, int x, int y) throws MagickException {
		compositeImageChannel(DEFAULT_CHANNELS, op, src, x, y);
	}

	/** Difference (26) or Multiply (38); with SyncChannels as alpha-weighted colour blend, else per channel. */
	public void compositeImageChannel(int channel, int op, MagickImage src, int x, int y) throws MagickException {
		// Only the Difference and Multiply operators are blended here. ImageMagick has many more
		// composite operators, such as Over and Copy, which this stub rejects with an exception.
		if (op != DIFFERENCE && op != MULTIPLY) {
			throw new MagickException("unsupported composite operator " + op);
		}
		for (int sy = Math.max(0, -y); sy < src.height && sy + y < height; sy++) {
			for (int sx = Math.max(0, -x); sx < src.width && sx + x < width; sx++) {
				int i = (sy + y) * width + sx + x, s = src.pixels[sy * src.width + sx], d = pixels[i];
				float sa = src.matte ? chan(s, 0) / 255f : 1, da = matte ? chan(d, 0) / 255f : 1;
				int[] c = {chan(d, 0), chan(d, 1), chan(d, 2), chan(d, 3)};
				if ((channel & SYNC) != 0) {
					float ra = sa + da - sa * da;
					for (int k = 1; k < 4; k++) {
						float sc = chan(s, k) / 255f * sa, dc = chan(d, k) / 255f * da;
						float v = op == DIFFERENCE ? sc + dc - 2 * Math.min(sc * da, dc * sa) : sc * dc + sc * (1 - da) + dc * (1 - sa);
						c[k] = ra == 0 ? 0 : Math.round(255 * v / ra);
					}
					c[0] = Math.round(255 * ra);
				} else {
					for (int k = 1; k < 4; k++) {
						if ((channel & (1 << (k - 1))) != 0) {
							c[k] = Math.round(255 * mix(op, chan(s, k) / 255f, chan(d, k) / 255f));
						}
					}
					if ((channel & OPACITY) != 0) {
						c[0] = Math.round(255 * mix(op, sa, da));
					}
				}
				pixels[i] = pack(c);
			}
		}
	}

	/** "brightness,saturation,hue" in percent (100 = unchanged), applied in HSL. */
	public void modulateImage(String modulate) throws MagickException {
		String[] t = modulate.replaceAll("[()%\\s]", "").split(",");
		double pb = Double.parseDouble(t[0]) / 100;
		double ps = t.length > 1 ? Double.parseDouble(t[1]) / 100 : 1;
		double ph = t.length > 2 ? Double.parseDouble(t[2]) / 100 : 1;
		for (int i = 0; i < pixels.length; i++) {
			int p = pixels[i];
			double r = chan(p, 1) / 255.0, g = chan(p, 2) / 255.0, b = chan(p, 3) / 255.0;
			double max = Math.max(r, Math.max(g, b)), min = Math.min(r, Math.min(g, b)), d = max - min;
			double l = (max + min) / 2, s = 0, h = 0;
			if (d > 0) {
				s = l > 0.5 ? d / (2 - max - min) : d / (max + min);
				h = (max == r ? (g - b) / d + (g < b ? 6 : 0) : max == g ? (b - r) / d + 2 : (r - g) / d + 4) / 6;
			}
			h += 0.5 * (ph - 1);
			h -= Math.floor(h);
			s = Math.min(1, s * ps);
			l = Math.min(1, l * pb);
			double q = l < 0.5 ? l * (1 + s) : l + s - l * s, o = 2 * l - q;
			pixels[i] = pack(new int[] {chan(p, 0), hue(o, q, h + 1 / 3.0), hue(o, q, h), hue(o, q, h - 1 / 3.0)});
		}
	}

	private static int hue(double p, double q, double t) {
		t -= Math.floor(t);
		double v = t < 1 / 6.0 ? p + (q - p) * 6 * t : t < 0.5 ? q : t < 2 / 3.0 ? p + (q - p) * (2 / 3.0 - t) * 6 : p;
		return (int) Math.round(255 * v);
	}

	/** 3 = Copy (alpha from intensity), 4 = Deactivate, 5 = Extract (gray from alpha). */
	public void setImageAlphaChannel(int type) throws MagickException {
		for (int i = 0; i < pixels.length && (type == 3 || type == 5); i++) {
			int p = pixels[i];
			pixels[i] = type == 3 ? intensity(p) << 24 | p & 0xFFFFFF : 0xFF000000 | (matte ? chan(p, 0) : 255) * 0x010101;
		}
		// Only Copy, Deactivate and Extract are handled here. ImageMagick also defines other
		// alpha-channel types, such as Activate, Opaque and Set, which this stub rejects with an
		// exception.
		if (type < 3 || type > 5) {
			throw new MagickException("unsupported alpha channel type " + type);
		}
		matte = type == 3;
	}

	/** Contrast stretch on intensity: 0.15 % of pixels clip to black, 0.05 % to white. */
	public void normalizeImage() throws MagickException {
		int[] hist = new int[256];
		for (int p : pixels) {
			hist[intensity(p)]++;
		}
		int black = 0, white = 255;
		for (int count = hist[0]; black < 255 && count < pixels.length * 0.0015; count += hist[++black]) {
		}
		for (int count = hist[255]; white > 0 && count < pixels.length * 0.0005; count += hist[--white]) {
		}
		if (black >= white) {
			return;
		}
		for (int i = 0; i < pixels.length; i++) {
			int[] c = {chan(pixels[i], 0), 0, 0, 0};
			for (int k = 1; k < 4; k++) {
				int v = chan(pixels[i], k);
				c[k] = v <= black ? 0 : v >= white ? 255 : Math.round(255f * (v - black) / (white - black));
			}
			pixels[i] = pack(c);
		}
	}

	/** Gray by intensity, then white above the threshold (0..255), black otherwise. */
	public void thresholdImage(double threshold) throws MagickException {
		for (int i = 0; i < pixels.length; i++) {
			pixels[i] = pixels[i] & 0xFF000000 | (intensity(pixels[i]) > threshold ? 0xFFFFFF : 0);
		}
	}

	/** 4-connected fill from (x,y) over pixels within fuzz of target (or not, if invert); paints the given channels. */
	public void floodfillPaintImage(int channel, DrawInfo info, int fuzz, PixelPacket target, int x, int y, boolean invert) throws MagickException {
		boolean[] hit = new boolean[pixels.length];
		int[] stack = new int[pixels.length];
		int top = 0;
		if (similar(pixels[y * width + x], target, fuzz) != invert) {
			hit[y * width + x] = true;
			stack[top++] = y * width + x;
		}
		while (top > 0) {
			int i = stack[--top], px = i % width;
			int[] next = {px > 0 ? i - 1 : -1, px < width - 1 ? i + 1 : -1, i - width, i + width};
			for (int j : next) {
				if (j >= 0 && j < pixels.length && !hit[j] && similar(pixels[j], target, fuzz) != invert) {
					hit[j] = true;
					stack[top++] = j;
				}
			}
		}
		PixelPacket f = info.fill;
		int fill = pack(new int[] {255 - f.opacity, f.red, f.green, f.blue});
		int mask = channelMask(channel) | (f.opacity != 0 ? 0xFF000000 : 0);
		for (int i = 0; i < pixels.length; i++) {
			if (hit[i]) {
				pixels[i] = pixels[i] & ~mask | fill & mask;
			}
		}
	}

	/** 255 - v on the given channels (only gray pixels if grayscale). */
	public void negateImageChannel(int channel, boolean grayscale) throws MagickException {
		int mask = channelMask(channel);
		for (int i = 0; i < pixels.length; i++) {
			int p = pixels[i];
			if (!grayscale || (chan(p, 1) == chan(p, 2) && chan(p, 2) == chan(p, 3))) {
				pixels[i] = p ^ mask;
			}
		}
	}

	/** Activates alpha, then sets the given opacity on every pixel within fuzz of target (or not, if invert). */
	public void transparentPaintImage(PixelPacket target, int opacity, int fuzz, boolean invert) throws MagickException {
		for (int i = 0; i < pixels.length; i++) {
			int p = matte ? pixels[i] : pixels[i] | 0xFF000000;
			pixels[i] = similar(p, target, fuzz) != invert ? p & 0xFFFFFF | (255 - opacity) << 24 : p;
		}
		matte = true;
	}

	public void recycle() {
		pixels = null;
	}

	/** ImageMagick 6 colour match on RGB: distance <= sqrt(3) * max(fuzz, sqrt(1/2)). */
	private static boolean similar(int p, PixelPacket t, int fuzz) {
		double dr = chan(p, 1) - t.red, dg = chan(p, 2) - t.green, db = chan(p, 3) - t.blue;
		double f = Math.max(fuzz, Math.sqrt(0.5));
		return dr * dr + dg * dg + db * db <= 3 * f * f;
	}

	private static float mix(int op, float s, float d) {
		return op == DIFFERENCE ? Math.abs(s - d) : s * d;
	}

	private static int channelMask(int channel) {
		return ((channel & RED) != 0 ? 0xFF0000 : 0) | ((channel & GREEN) != 0 ? 0xFF00 : 0)
				| ((channel & BLUE) != 0 ? 0xFF : 0) | ((channel & OPACITY) != 0 ? 0xFF000000 : 0);
	}

	static int intensity(int p) {
		return (int) Math.round(0.299 * chan(p, 1) + 0.587 * chan(p, 2) + 0.114 * chan(p, 3));
	}

	/** Channel k of an ARGB int: 0 = alpha, 1 = red, 2 = green, 3 = blue. */
	static int chan(int p, int k) {
		return p >>> (24 - 8 * k) & 0xFF;
	}

	static int pack(int[] c) {
		return c[0] << 24 | c[1] << 16 | c[2] << 8 | c[3];
	}
}
