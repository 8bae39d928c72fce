// Stand-in for the simulation runtime's ControlParticle.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveParticle;

public class ControlParticle extends ControlDrawable {
  public ControlParticle() { super(new InteractiveParticle()); }
}
