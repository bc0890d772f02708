/*
 * Supplies a ShapeDrawable with a vertical four-stop linear gradient, rebuilt whenever the
 * drawable is given a new size.
 */
package ad.layout;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

class PressedGradientFactory extends ShapeDrawable.ShaderFactory {
  final DialogStyle owner;
  final int[] gradientColors;

  PressedGradientFactory(DialogStyle owner, int[] gradientColors) {
    this.owner = owner;
    this.gradientColors = gradientColors;
  }

  public Shader resize(int width, int height)
  {
    // Width is ignored and the gradient runs top to bottom: for a height of 100 the four colors
    // sit at 0, 40, 60 and 100 px. The color array must hold exactly four entries to match the
    // four stops.
    return new LinearGradient(0.0F, 0.0F, 0.0F, height, this.gradientColors, new float[]{0.0F, 0.4F, 0.6F, 1.0F}, Shader.TileMode.REPEAT);
  }
}
