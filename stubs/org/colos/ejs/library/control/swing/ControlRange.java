// Stand-in for the simulation runtime's base of elements that show a variable between a minimum
// and a maximum, with a format.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.colos.ejs.library.control.ControlElement;

abstract class ControlRange extends ControlElement {
  protected double value = 0, minimum = 0, maximum = 1;

  /**
   * Takes the variable, minimum, maximum or format; false for any other property.
   */
  protected boolean setRange(String _property, Object _value) {
    switch (_property) {
      case "variable": value = toDouble(_value); return true;
      case "minimum": minimum = toDouble(_value); return true;
      case "maximum": maximum = toDouble(_value); return true;
      case "format": return true;
      default: return false;
    }
  }

  /**
   * A format is a prefix and a decimal pattern: "x1=0.0" shows 57.46 as "x1=57.5", and -0.0 as
   * "x1=0.0".
   */
  protected String formatted() {
    String _format = getProperty("format");
    if (_format == null) return "";
    int _start = _format.length();
    while (_start>0 && "0#.,".indexOf(_format.charAt(_start-1))>=0) _start--;
    return _format.substring(0, _start)
        +new DecimalFormat(_format.substring(_start), DecimalFormatSymbols.getInstance(Locale.US)).format(value+0.0);
  }
}
