// Stand-in for the simulation runtime's Simulation: the life cycle of a model and its view, and
// the loop that steps the model while it plays.
package org.colos.ejs.library;

import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;

public abstract class Simulation {
  private static String pathToLibrary = null;
  protected TranslatorUtilClass translatorUtil = null;
  protected VideoUtilClass videoUtil = null;
  private AbstractModel model = null;
  private View view = null;
  private java.net.URL codebase = null;
  private boolean underEjs = false, autoplay = false, loopEnabled = true;
  private int stepsPerDisplay = 1;
  private final javax.swing.Timer timer = new javax.swing.Timer(100, e -> loop());
  private final List<String[]> descriptionPages = new ArrayList<String[]>();

  public static void setPathToLibrary(String _path) { pathToLibrary = _path; }

  public void setModel(AbstractModel _model) { model = _model; }
  public AbstractModel getModel() { return model; }
  public void setView(View _view) { view = _view; setViewLocale(); }
  public View getView() { return view; }
  public void setCodebase(java.net.URL _codebase) { codebase = _codebase; }
  public void setUnderEjs(boolean _under) { underEjs = _under; }
  public void setFPS(int _fps) { timer.setDelay(1000/_fps); }
  public void setStepsPerDisplay(int _steps) { stepsPerDisplay = _steps; }
  public void setAutoplay(boolean _play) { autoplay = _play; }

  /**
   * The model has read the options it knows; no other option is known here.
   */
  public void processArguments(String[] _args) { }

  public String translateString(String _key, String _default) {
    return translatorUtil.translateString(_key, _default);
  }

  /**
   * Each page is {title, file, width, height}; the view's menus read the list when they open.
   */
  public void addDescriptionPage(String _title, String _file, int _width, int _height) {
    descriptionPages.add(new String[] { _title, _file, ""+_width, ""+_height });
  }
  public List<String[]> getDescriptionPages() { return descriptionPages; }

  public List<String> getWindowsList() { return new ArrayList<String>(); }
  public String getMainWindow() { return null; }
  protected void setViewLocale() { }

  /**
   * In an applet, the captured window's content becomes the applet's content.
   */
  public void initEmersion() {
    LauncherApplet applet = model._getApplet();
    if (applet == null || applet.capturedContent == null) return;
    applet.setContentPane(applet.capturedContent);
    applet.validate();
  }

  public void update() {
    model.update();
    view.update();
  }

  public void reset() {
    pause();
    model.reset();
    model.initialize();
    view.reset();
    update();
    if (autoplay) play();
  }

  public void initialize() {
    model.initialize();
    view.initialize();
    update();
  }

  public void play() { timer.start(); }
  public void pause() { timer.stop(); }
  public boolean isPlaying() { return timer.isRunning(); }
  public boolean isPaused() { return !timer.isRunning(); }
  public void disableLoop() { loopEnabled = false; }
  public void enableLoop() { loopEnabled = true; }

  private void loop() {
    if (!loopEnabled) return;
    for (int i = 0; i<stepsPerDisplay; i++) model.step();
    update();
  }

  public void apply(String _variable) { view.read(_variable); }
  public void updateAfterModelAction() { update(); }

  /**
   * Ends the model: the loop stops, the windows close and the model frees its memory.
   */
  public void exit() {
    pause();
    for (String _name : getWindowsList()) {
      Object _window = view.getElement(_name).getObject();
      if (_window instanceof java.awt.Window) ((java.awt.Window) _window).dispose();
    }
    model._freeMemory();
  }
}
