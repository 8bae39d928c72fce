// Stand-in for the drawing library's InteractivePoligon: the line through the points (xs[i],
// ys[i]), at most maxpoints of them, moved by (positionx, positiony).
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Path2D;

public class InteractivePoligon extends InteractiveElement {
  public void draw(AffineTransform _toPixels, Graphics2D _g) {
    if (xs == null || ys == null) return;
    int _n = Math.min(maxpoints, Math.min(xs.length, ys.length));
    Path2D _line = new Path2D.Double();
    for (int i = 0; i<_n; i++) {
      if (i == 0) _line.moveTo(positionx+xs[i], positiony+ys[i]);
      else _line.lineTo(positionx+xs[i], positiony+ys[i]);
    }
    paint(_g, _toPixels.createTransformedShape(_line), false);
  }
}
