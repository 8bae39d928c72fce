// Stand-in for the simulation runtime's ControlBar: a progress bar that shows a variable.
package org.colos.ejs.library.control.swing;

import javax.swing.JProgressBar;

public class ControlBar extends ControlRange {
  private final JProgressBar bar = new JProgressBar(0, 1000);

  public ControlBar() { bar.setStringPainted(true); }

  public Object getObject() { return bar; }

  protected void setValue(String _property, Object _value) {
    if (!setRange(_property, _value)) return;
    bar.setValue((int) Math.round(1000*(value-minimum)/(maximum-minimum)));
    bar.setString(formatted());
  }
}
