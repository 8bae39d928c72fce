// Stand-in for the simulation runtime's base of drawable elements: its properties set those of
// the element it draws.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveElement;

public abstract class ControlDrawable extends ControlElement {
  private final InteractiveElement element;

  protected ControlDrawable(InteractiveElement _element) { element = _element; }

  public Object getObject() { return element; }

  /**
   * Drawables are never dragged here, so enabled and enabledSecondary change nothing.
   */
  protected void setValue(String _property, Object _value) {
    switch (_property) {
      case "x":
        if (_value instanceof double[]) element.xs = (double[]) _value;
        else element.x = toDouble(_value);
        break;
      case "y":
        if (_value instanceof double[]) element.ys = (double[]) _value;
        else element.y = toDouble(_value);
        break;
      case "sizex": element.sizex = toDouble(_value); break;
      case "sizey": element.sizey = toDouble(_value); break;
      case "scalex": element.scalex = toDouble(_value); break;
      case "scaley": element.scaley = toDouble(_value); break;
      case "angle": element.angle = toDouble(_value); break;
      case "positionx": element.positionx = toDouble(_value); break;
      case "positiony": element.positiony = toDouble(_value); break;
      case "maxpoints": element.maxpoints = (int) toDouble(_value); break;
      case "stroke": element.stroke = (float) toDouble(_value); break;
      case "color": element.color = toColor(_value); break;
      case "secondaryColor": element.secondaryColor = toColor(_value); break;
      case "style": element.style = String.valueOf(_value); break;
      case "text": element.text = String.valueOf(_value); break;
      case "elementposition": element.position = String.valueOf(_value); break;
    }
  }
}
