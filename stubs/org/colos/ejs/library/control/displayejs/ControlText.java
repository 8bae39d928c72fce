// Stand-in for the simulation runtime's ControlText.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveText;

public class ControlText extends ControlDrawable {
  public ControlText() { super(new InteractiveText()); }
}
