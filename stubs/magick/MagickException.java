// Stand-in for ImageMagick's JNI binding (magick.MagickException), written for this app.
package magick;

public class MagickException extends Exception {
	public MagickException(String message) {
		super(message);
	}
}
