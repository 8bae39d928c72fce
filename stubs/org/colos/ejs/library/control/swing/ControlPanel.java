// Stand-in for the simulation runtime's ControlPanel: a panel that holds other elements.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.LayoutManager;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel(new BorderLayout());

  public Object getObject() { return panel; }

  protected void addChild(ControlElement _child) { addTo(panel, _child); }

  protected void setValue(String _property, Object _value) {
    if ("layout".equals(_property)) panel.setLayout(layout(panel, _value));
  }

  /**
   * "vbox" stacks from top to bottom, "grid:rows,columns,hgap,vgap" is a grid, else a border layout.
   */
  static LayoutManager layout(Container _container, Object _value) {
    String _layout = String.valueOf(_value);
    if (_layout.equals("vbox")) return new BoxLayout(_container, BoxLayout.Y_AXIS);
    if (!_layout.startsWith("grid:")) return new BorderLayout();
    String[] _n = _layout.substring(5).split(",");
    return new GridLayout(Integer.parseInt(_n[0]), Integer.parseInt(_n[1]), Integer.parseInt(_n[2]), Integer.parseInt(_n[3]));
  }
}
