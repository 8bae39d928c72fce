// Stand-in for the drawing library's InteractiveParticle: a rectangle centred on (x, y), turned
// by angle about its centre.
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

public class InteractiveParticle extends InteractiveElement {
  public void draw(AffineTransform _toPixels, Graphics2D _g) {
    Rectangle2D _box = new Rectangle2D.Double(x-sizex/2, y-sizey/2, sizex, sizey);
    AffineTransform _turn = AffineTransform.getRotateInstance(angle, x, y);
    paint(_g, _toPixels.createTransformedShape(_turn.createTransformedShape(_box)), true);
  }
}
