// Stand-in for the simulation runtime's ExternalApp. No external application is ever connected
// here, so resetting its initial conditions has nothing to do.
package org.colos.ejs.library.external;

public class ExternalApp {
  public void resetIC() { }
}
