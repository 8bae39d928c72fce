// Stand-in for the simulation runtime's AbstractModel: the life cycle calls a model hands on to
// its simulation.
package org.colos.ejs.library;

import org.colos.ejs.library.external.ExternalApp;

public abstract class AbstractModel {
  protected String[] __theArguments = null;
  protected LauncherApplet __theApplet = null;
  protected ExternalApp _external = new ExternalApp();

  public abstract View getView();
  public abstract Simulation getSimulation();
  public abstract void reset();
  public abstract void initialize();
  public abstract void step();
  public abstract void update();
  public abstract void _freeMemory();

  public void _reset() { getSimulation().reset(); }
  public void _initialize() { getSimulation().initialize(); }
  public void _play() { getSimulation().play(); }
  public void _pause() { getSimulation().pause(); }
  public void _onExit() { getSimulation().exit(); }
  public boolean _isApplet() { return __theApplet != null; }
  public LauncherApplet _getApplet() { return __theApplet; }
}
