// Stand-in for the simulation runtime's ControlButton: a button that runs an action.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  public ControlButton() {
    button.addActionListener(_event -> group.interaction(null, null, getProperty("action"), getProperty("_ejs_SecondAction_")));
  }

  public Object getObject() { return button; }

  protected void setValue(String _property, Object _value) {
    if ("text".equals(_property)) button.setText(String.valueOf(_value));
  }
}
