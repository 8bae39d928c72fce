// Stand-in for the simulation runtime's ControlDrawingPanel: a panel that draws its children in
// world coordinates.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class ControlDrawingPanel extends ControlElement {
  private final DrawingPanel2D panel = new DrawingPanel2D();

  public Object getObject() { return panel; }

  protected void addChild(ControlElement _child) { panel.addDrawable((DrawingPanel2D.Drawable) _child.getObject()); }

  /**
   * The world window is fixed: autoscaling is never on.
   */
  protected void setValue(String _property, Object _value) {
    switch (_property) {
      case "minimumX": panel.minimumX = toDouble(_value); break;
      case "maximumX": panel.maximumX = toDouble(_value); break;
      case "minimumY": panel.minimumY = toDouble(_value); break;
      case "maximumY": panel.maximumY = toDouble(_value); break;
      case "square": panel.square = toBoolean(_value); break;
    }
  }

  public void update() {
    super.update();
    panel.repaint();
  }
}
