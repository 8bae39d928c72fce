// Stand-in for the simulation runtime's ControlBar: a progress bar that shows a variable.
package org.colos.ejs.library.control.swing;

import javax.swing.JProgressBar;

import org.colos.ejs.library.control.ControlElement;

public class ControlBar extends ControlElement {
  private final JProgressBar bar = new JProgressBar(0, 1000);
  private double value = 0, minimum = 0, maximum = 1;

  public ControlBar() { bar.setStringPainted(true); }

  public Object getObject() { return bar; }

  protected void setValue(String _property, Object _value) {
    switch (_property) {
      case "variable": value = toDouble(_value); break;
      case "minimum": minimum = toDouble(_value); break;
      case "maximum": maximum = toDouble(_value); break;
      case "format": break;
      default: return;
    }
    bar.setValue((int) Math.round(1000*(value-minimum)/(maximum-minimum)));
    bar.setString(ControlSlider.format(getProperty("format"), value));
  }
}
