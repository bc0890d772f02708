/*
 * Consumes every touch on the web view and starts the download-button animation when the gesture
 * ends.
 */
package ad.layout;

import android.view.MotionEvent;
import android.view.View;

class TouchListener implements View.OnTouchListener
{
  final AdDialog owner;

  TouchListener(AdDialog owner)
  {
    this.owner = owner;
  }

  public boolean onTouch(View view, MotionEvent event)
  {
    if (event.getAction() == MotionEvent.ACTION_UP)
      owner.animateButton();
    // Returning true consumes all touches, so the web view's own touch handling never receives
    // them.
    return true;
  }
}
