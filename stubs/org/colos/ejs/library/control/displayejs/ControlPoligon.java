// Stand-in for the simulation runtime's ControlPoligon.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractivePoligon;

public class ControlPoligon extends ControlDrawable {
  public ControlPoligon() { super(new InteractivePoligon()); }
}
