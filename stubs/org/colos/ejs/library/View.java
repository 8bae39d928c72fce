// Stand-in for the simulation runtime's View: the part of a view that the simulation drives.
package org.colos.ejs.library;

import org.colos.ejs.library.control.ControlElement;

public interface View {
  public void read();
  public void read(String _variable);
  public void reset();
  public void initialize();
  public void update();
  public ControlElement getElement(String _name);
}
