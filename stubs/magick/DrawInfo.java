// Stand-in for ImageMagick's JNI binding (magick.DrawInfo), written for this app: holds a draw
// primitive ("rectangle x0,y0,x1,y1") and the fill colour.
package magick;

public class DrawInfo {
	String primitive;
	PixelPacket fill = new PixelPacket(0, 0, 0, 0);

	public static DrawInfo extAcquireDrawInfo() {
		return new DrawInfo();
	}

	public void setPrimitive(String primitive) {
		this.primitive = primitive;
	}

	public void setFill(PixelPacket fill) {
		this.fill = fill;
	}
}
