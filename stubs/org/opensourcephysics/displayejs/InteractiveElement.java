// Stand-in for the drawing library's base of interactive elements: what a drawable element holds.
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public abstract class InteractiveElement implements DrawingPanel2D.Drawable {
  public double x = 0, y = 0, sizex = 0, sizey = 0, scalex = 1, scaley = 1, angle = 0, positionx = 0, positiony = 0;
  public double[] xs = null, ys = null;
  public int maxpoints = Integer.MAX_VALUE;
  public float stroke = 1;
  public Color color = Color.black, secondaryColor = null;
  public String style = "", text = "", position = "CENTERED";

  /**
   * Fills the shape (in pixels) with the secondary colour, if any, and outlines it in the colour.
   */
  protected void paint(Graphics2D _g, Shape _shape, boolean _fill) {
    if (_fill && secondaryColor != null) {
      _g.setColor(secondaryColor);
      _g.fill(_shape);
    }
    _g.setColor(color);
    _g.setStroke(new BasicStroke(stroke));
    _g.draw(_shape);
  }
}
