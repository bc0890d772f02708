/*
 * Builds the same vertical four-stop gradient as the pressed factory, from its own color array,
 * each time the drawable's bounds change size.
 */
package ad.layout;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

class ReleasedGradientFactory extends ShapeDrawable.ShaderFactory {
  final DialogStyle owner;
  final int[] gradientColors;

  ReleasedGradientFactory(DialogStyle owner, int[] gradientColors) {
    this.owner = owner;
    this.gradientColors = gradientColors;
  }

  public Shader resize(int width, int height)
  {
    // Only the height matters here. For a height of 80 the stops fall at 0, 32, 48 and 80 px, and
    // REPEAT tiles the gradient below that height.
    return new LinearGradient(0.0F, 0.0F, 0.0F, height, this.gradientColors, new float[]{0.0F, 0.4F, 0.6F, 1.0F}, Shader.TileMode.REPEAT);
  }
}
