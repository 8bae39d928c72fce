// Stand-in for the simulation runtime's ControlSlider: a slider that sets a variable.
package org.colos.ejs.library.control.swing;

import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

public class ControlSlider extends ControlRange {
  private final JSlider slider = new JSlider();
  private final TitledBorder border = new TitledBorder("");
  private double scale = 1;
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
    if ("enabled".equals(_property)) slider.setEnabled(toBoolean(_value));
    if (!setRange(_property, _value)) return;
    adjusting = true;
    scale = Math.pow(10, Math.ceil(Math.log10(1000/(maximum-minimum))));
    slider.getModel().setRangeProperties((int) Math.round(value*scale), 0,
        (int) Math.round(minimum*scale), (int) Math.round(maximum*scale), false);
    adjusting = false;
    border.setTitle(formatted());
    slider.repaint();
  }
}
