/*
 * Runs the balance model as an applet. init() registers resource search paths, builds the model
 * inside the parent frame when one exists and with no frame otherwise, keeps its simulation and
 * view, and calls initEmersion(). Reset, initialize and stop forward to the model.
 */
package users.ntnu.fkh.balanced_pkg;

public class balancedApplet extends org.colos.ejs.library.LauncherApplet {

  public void init() {
    super.init();
    org.opensourcephysics.tools.ResourceLoader.addSearchPath(getCodeBase() + "users/ntnu/fkh/");
    org.opensourcephysics.tools.ResourceLoader.addSearchPath("users/ntnu/fkh/");
    if((getParentFrame() != null) && (getParentFrame() instanceof java.awt.Frame)) { // get frame, if it exists
      _model = new balanced("Frame", getParentFrame(), getCodeBase(), this, null, true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    else {
      _model = new balanced(null, null, getCodeBase(), this, null, true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    _simulation.initEmersion();
  }

  public void _reset() {
    _model._reset();
  }

  public void _initialize() {
    _model._initialize();
  }

  public void stop() {
    _model._onExit();
  }

}
