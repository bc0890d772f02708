// Stand-in for ImageMagick's JNI binding (magick.PixelPacket), written for this app: one Q8 pixel,
// opacity as in ImageMagick 6 (0 = opaque, 255 = transparent).
package magick;

public class PixelPacket {
	final int red, green, blue, opacity;

	public PixelPacket(int red, int green, int blue, int opacity) {
		this.red = red;
		this.green = green;
		this.blue = blue;
		this.opacity = opacity;
	}
}
