/*
 * Connects the balance model to the simulation framework. The constructor links model and view
 * both ways, sets the frame rate and autoplay, resets the model and adds an intro page. A single
 * window, "Frame", serves as both the window list and the main window. setViewLocale() applies
 * translated or default titles, sizes and number formats to named view elements, then runs the
 * superclass locale handling.
 */
package users.ntnu.fkh.balanced_pkg;

class balancedSimulation extends org.colos.ejs.library.Simulation {

  static { // selects the full tool used for data collection
    org.opensourcephysics.tools.ToolForData.setTool(new org.opensourcephysics.tools.ToolForDataFull());
  }

  @SuppressWarnings({ "unchecked", "rawtypes" })
  public balancedSimulation (balanced _model, String _startView, java.awt.Frame _frame, java.net.URL _codebase, boolean _autoplay) {
    translatorUtil = new org.colos.ejs.library.utils.TranslatorUtilClass(this) ;
    videoUtil = new org.colos.ejs.library.utils.VideoUtilClass();
    try {
      // Under-EJS mode holds only when the property equals "true" exactly; any exception from
      // reading it yields false.
      setUnderEjs("true".equals(java.lang.System.getProperty("osp_ejs")));
    }
    catch(Exception exc) { setUnderEjs(false); }

    setCodebase(_codebase);
    // Sets the model's _simulation and _view here, before the balanced constructor reads _view.
    setModel(_model); _model._simulation= this;
    setView( _model._view = new balancedView(this, _startView, _frame) );

    if (_model._isApplet()) _model._getApplet().captureWindow( _model, "Frame" );

    // Twenty frames per second, with one model step per frame.
    setFPS(20);    setStepsPerDisplay(1);
    // Both branches reset and turn autoplay off, differing only in order, so autoplay ends up
    // false either way.
    if (_autoplay) { setAutoplay(false); reset(); } else { reset(); setAutoplay(false); }
    addDescriptionPage("Intro Page", "balanced_Intro 1.html", 563, 381);
  }

  public java.util.ArrayList getWindowsList() {
    java.util.ArrayList<String> _windows = new java.util.ArrayList<String>();
    _windows.add("Frame");
    return _windows;
  }

  public String getMainWindow() {
    return "Frame";
  }

  protected void setViewLocale() {
    // The default size string keeps its quotes, "462,484".
    getView().getElement("Frame").setProperty("title", translateString("View.Frame.title", "Frame")).setProperty("size", translateString("View.Frame.size", "\"462,484\""));
    // Bare getElement calls like this only look the element up and set no property.
    getView().getElement("Panel");
    getView().getElement("Panel2");
    getView().getElement("x2").setProperty("format", translateString("View.x2.format", "x2=0.0"));
    getView().getElement("x1").setProperty("format", translateString("View.x1.format", "x1=0.0"));
    getView().getElement("Panel3");
    getView().getElement("m2").setProperty("format", translateString("View.m2.format", "F2=m2g=0.0"));
    getView().getElement("cta").setProperty("format", translateString("View.cta.format", "cta=0.0"));
    getView().getElement("m1").setProperty("format", translateString("View.m1.format", "F1=m1g=0.0"));
    getView().getElement("Panel1");
    getView().getElement("y2").setProperty("format", translateString("View.y2.format", "y2=0.0"));
    getView().getElement("reset");
    getView().getElement("y1").setProperty("format", translateString("View.y1.format", "y1=0.0"));
    getView().getElement("DrawingPanel");
    getView().getElement("Polygon");
    getView().getElement("baseline");
    getView().getElement("line1");
    getView().getElement("line2");
    getView().getElement("Particle");
    getView().getElement("Particle2");
    getView().getElement("m1a");
    getView().getElement("m2a");
    getView().getElement("TextF");
    getView().getElement("Textm2");
    getView().getElement("Text");
    getView().getElement("Textm1");
    getView().getElement("Text2");
    getView().getElement("Textx1");
    getView().getElement("Textx2");
    getView().getElement("Textx");
    getView().getElement("ArrowF");
    super.setViewLocale();
  }
}
