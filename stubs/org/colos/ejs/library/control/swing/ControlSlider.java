// Stand-in for the simulation runtime's ControlSlider: a slider that sets a variable.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

import org.colos.ejs.library.control.ControlElement;

public class ControlSlider extends ControlElement {
  private final JSlider slider = new JSlider();
  private final TitledBorder border = new TitledBorder("");
  private double value = 0, minimum = 0, maximum = 1, scale = 1;
  private boolean adjusting = false;

  public ControlSlider() {
    slider.setBorder(border);
    slider.addChangeListener(_event -> {
      if (adjusting) return;
      value = slider.getValue()/scale;
      group.interaction(getProperty("variable"), value, getProperty("dragaction"), getProperty("_ejs_SecondAction_"));
    });
  }

  public Object getObject() { return slider; }

  /**
   * Positions are steps of a power of ten, at least a thousand of them from minimum to maximum.
   */
  protected void setValue(String _property, Object _value) {
    switch (_property) {
      case "variable": value = toDouble(_value); break;
      case "minimum": minimum = toDouble(_value); break;
      case "maximum": maximum = toDouble(_value); break;
      case "format": break;
      case "enabled": slider.setEnabled(toBoolean(_value)); return;
      default: return;
    }
    adjusting = true;
    scale = Math.pow(10, Math.ceil(Math.log10(1000/(maximum-minimum))));
    slider.getModel().setRangeProperties((int) Math.round(value*scale), 0,
        (int) Math.round(minimum*scale), (int) Math.round(maximum*scale), false);
    adjusting = false;
    border.setTitle(format(getProperty("format"), value));
    slider.repaint();
  }

  /**
   * A format is a prefix and a decimal pattern: "x1=0.0" shows 57.46 as "x1=57.5", and -0.0 as
   * "x1=0.0".
   */
  static String format(String _format, double _value) {
    if (_format == null) return "";
    int _start = _format.length();
    while (_start>0 && "0#.,".indexOf(_format.charAt(_start-1))>=0) _start--;
    return _format.substring(0, _start)
        +new DecimalFormat(_format.substring(_start), DecimalFormatSymbols.getInstance(Locale.US)).format(_value+0.0);
  }
}
