// Stand-in for the drawing library's InteractiveArrow: from (x, y) by (sizex*scalex,
// sizey*scaley); the SEGMENT style has no head.
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;

public class InteractiveArrow extends InteractiveElement {
  public void draw(AffineTransform _toPixels, Graphics2D _g) {
    Point2D _from = _toPixels.transform(new Point2D.Double(x, y), null);
    Point2D _to = _toPixels.transform(new Point2D.Double(x+sizex*scalex, y+sizey*scaley), null);
    paint(_g, new Line2D.Double(_from, _to), false);
    if ("SEGMENT".equals(style)) return;
    Path2D _head = new Path2D.Double();
    _head.moveTo(0, 0);
    _head.lineTo(-10, -4);
    _head.lineTo(-10, 4);
    _head.closePath();
    AffineTransform _place = AffineTransform.getTranslateInstance(_to.getX(), _to.getY());
    _place.rotate(_to.getX()-_from.getX(), _to.getY()-_from.getY());
    _g.setColor(secondaryColor != null ? secondaryColor : color);
    _g.fill(_place.createTransformedShape(_head));
  }
}
