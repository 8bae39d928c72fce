// Stand-in for the drawing library's DrawingPanel2D: a panel that draws elements in world
// coordinates, in the order they were added.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JPanel;

public class DrawingPanel2D extends JPanel {
  public interface Drawable {
    /**
     * Draws itself; toPixels takes world coordinates to the panel's pixels.
     */
    void draw(AffineTransform _toPixels, Graphics2D _g);
  }

  public double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
  /** One unit the same length on both axes. */
  public boolean square = false;
  public final List<Drawable> drawables = new CopyOnWriteArrayList<Drawable>();

  public DrawingPanel2D() { setBackground(Color.white); }

  public void addDrawable(Drawable _drawable) {
    drawables.add(_drawable);
    repaint();
  }

  /**
   * The world window fills the panel, centred when square; y grows upwards.
   */
  public AffineTransform getPixelTransform() {
    double _sx = getWidth()/(maximumX-minimumX), _sy = getHeight()/(maximumY-minimumY);
    if (square) _sx = _sy = Math.min(_sx, _sy);
    AffineTransform _transform = AffineTransform.getTranslateInstance(getWidth()/2.0, getHeight()/2.0);
    _transform.scale(_sx, -_sy);
    _transform.translate(-(minimumX+maximumX)/2, -(minimumY+maximumY)/2);
    return _transform;
  }

  protected void paintComponent(Graphics _g) {
    super.paintComponent(_g);
    Graphics2D _g2 = (Graphics2D) _g;
    _g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    AffineTransform _toPixels = getPixelTransform();
    for (Drawable _drawable : drawables) _drawable.draw(_toPixels, _g2);
  }
}
