// Stand-in for the drawing library's InteractiveText: a text whose box has the point named by
// position (CENTERED, SOUTH, SOUTH_WEST, NORTH_WEST, ...) at (x, y).
package org.opensourcephysics.displayejs;

import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

public class InteractiveText extends InteractiveElement {
  public void draw(AffineTransform _toPixels, Graphics2D _g) {
    Point2D _at = _toPixels.transform(new Point2D.Double(x, y), null);
    FontMetrics _metrics = _g.getFontMetrics();
    int _width = _metrics.stringWidth(text), _ascent = _metrics.getAscent(), _descent = _metrics.getDescent();
    double _left = _at.getX()-(position.endsWith("WEST") ? 0 : position.endsWith("EAST") ? _width : _width/2.0);
    double _base = _at.getY()+(position.startsWith("SOUTH") ? -_descent : position.startsWith("NORTH") ? _ascent : (_ascent-_descent)/2.0);
    _g.setColor(color);
    _g.drawString(text, (float) _left, (float) _base);
  }
}
