/*
 * Models a two-arm balance. A beam tilted by ctaa degrees about a pivot at x carries weight m1 at
 * arm position l1 and weight m2 at l2, and drag() rebuilds the beam geometry and picks m2 so the
 * two torques cancel. The framework drives it: reset() restores field defaults, initialize() runs
 * drag(), update() rebuilds the energy and torque texts, and step() does nothing, so the geometry
 * only changes when a drag action reruns drag(). The _method_for_ functions derive view positions,
 * sizes and limits from the same shared fields.
 */
package users.ntnu.fkh.balanced_pkg;

public class balanced extends org.colos.ejs.library.AbstractModel {
  public balancedSimulation _simulation = null;
  public balancedView _view = null;
  public balanced _model = this;

  public static String _getEjsModel () {
    return "users/ntnu/fkh/balanced.xml";
  }

  public static String _getModelDirectory () {
    return "users/ntnu/fkh/";
  }

  public static java.util.Set<String> _getEjsResources () {
    return new java.util.HashSet<String>();
  }

  /**
   * The look and feel is applied only when a name was given. "-_lookAndFeel" consumes the next
   * argument, so it must not be the last one. Of the two decorate flags, the last one given wins.
   */
  public static void main(String[] _arguments) {
    String _look = null;
    boolean _frames = true;
    if (_arguments != null) { // search to change look and feel
      for (int i = 0; i<_arguments.length; i++) {
        if (_arguments[i].equals("-_lookAndFeel")) {
          _look = _arguments[++i];
        } else if (_arguments[i].equals("-_decorateWindows")) {
          _frames = true;
        } else if (_arguments[i].equals("-_doNotDecorateWindows")) {
          _frames = false;
        }
      }
    }
    if (_look!=null) {
      org.opensourcephysics.display.OSPRuntime.setLookAndFeel(_frames, _look);
    }
    org.opensourcephysics.tools.ResourceLoader.addSearchPath(_getModelDirectory());
    boolean _autoplay = true;
    
    // With the osp_ejs property present, the library path is set here and _autoplay turns false,
    // so the later call is skipped; otherwise the later call sets it. _autoplay steers only this,
    // since the model below is always built with autoplay true.
    try { // depending on system property osp_ejs
      if (java.lang.System.getProperty("osp_ejs")!=null) {
        org.colos.ejs.library.Simulation.setPathToLibrary("D:/EJS_4.1/bin/config/");
        _autoplay = false;
      }
    }
    catch (Exception exc) { _autoplay = true; }
    
    // A missing or non-numeric screen property makes parseInt throw, which is ignored, keeping the
    // default screen.
    try { // in case the screen device has been defined
      org.colos.ejs.library.control.EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
    }  
    catch(Exception exc) { }
    
    if (_autoplay) org.colos.ejs.library.Simulation.setPathToLibrary("D:/EJS_4.1/bin/config/");
    new balanced(_arguments);
  }

  /**
   * Builds the model with no title, frame, codebase, applet or arguments, and with autoplay off.
   */
  public balanced() {
    this(null, null, null, null, null, false);
  }

  public balanced(String[] _arguments) {
     this(null, null, null, null, _arguments, true);
  }

  /**
   * The simulation constructor creates the view and stores both back into this model, so _view can
   * only be read after it; arguments are processed once both exist.
   */
  public balanced(String _title, java.awt.Frame _frame, java.net.URL _codebase, org.colos.ejs.library.LauncherApplet _applet, String[] _arguments,  boolean _autoplay) {
    __theArguments = _arguments;
    __theApplet = _applet;
    // Forces '.' as the decimal separator on the DecimalFormat obtained here, whatever the default
    // locale uses.
    java.text.NumberFormat _format = java.text.NumberFormat.getInstance();
    if(_format instanceof java.text.DecimalFormat) {
      java.text.DecimalFormatSymbols _symbols = ((java.text.DecimalFormat) _format).getDecimalFormatSymbols();
      _symbols.setDecimalSeparator('.');
      ((java.text.DecimalFormat) _format).setDecimalFormatSymbols(_symbols);
    }
    _simulation = new balancedSimulation(this, _title, _frame, _codebase, _autoplay);
    _view = (balancedView) _simulation.getView();
    _simulation.processArguments(_arguments);
  }

  public org.colos.ejs.library.View getView() {
    return _view;
  }

  public org.colos.ejs.library.Simulation getSimulation() {
    return _simulation;
  }

  public void _resetSolvers() {
     _external.resetIC( );
  }

  public String _externalInitCommand(String _cmd) {
    return "";
  }

  public synchronized void _externalSetValues(boolean _first, org.colos.ejs.library.external.ExternalApp app) {

  }

  public synchronized void _externalGetValues(boolean modelChanged, org.colos.ejs.library.external.ExternalApp app) {

  }

  // Variables
  public double range = 200.0D;
  /**
   * Initializers run top to bottom and build on earlier fields. With range 200 they give xmin
   * -100, xmax 100, ymin -150, ymax 100, size 5, L 200, L2 100, x1 100, x2 -100 and h -20.
   */
  public double xmin = -range/2;
  public double xmax = range/2.0;
  public double ymin = -(3*range/4);
  public double ymax = range/2;
  public double t = 0.0D;
  public double dt = 0.05D;
  public double size = range/40;
  public String label = "play";
  public double zero = 0;
  public String msg = "";
  public String msg2 = "";
  public double stroke = 2.5;
  public double L = xmax-xmin;
  public double L2 = L/2;
  public double ctaa = 0;
  public double cta = 0;
  public double x = 0.0D;
  public double x1 = L/2;
  public double y1 = 0.0D;
  public double x2 = -L/2;
  public double y2 = 0.0D;
  public double m1 = 50.0D;
  public double m2 = 50.0D;
  public double s1 = 0.0D;
  public double s2 = 0.0D;
  public double y = 0.0D;
  /**
   * Stays null until reset() fills it with four outline points: (0,0), (-size,-size),
   * (size,-size), (0,0).
   */
  public double bx[];
  public double by[];
  public double sc = 0.0D;
  public double cs = 0.0D;
  public double h = -range/10;
  public double minx = 0.0D;
  public double maxx = 0.0D;
  public double mscale = 2;
  /**
   * l1 and l2 are the arm positions along the untilted beam; drag() projects them to x1 and x2.
   */
  public double l1 = x1;
  public double l2 = x2;
  public String l_play = "play";
  public String l_pause = "pause";
  public String l_reset = "reset";
  public String l_init = "initialize";
  public String l_F1 = "";
  public String l_F2 = "";
  public String l_F = "";
  public String l_U = "potential energy";
  public String l_torque = "torque";

  // Variable initialization
  public void _initialization1() {
    drag();
  }

  // Evaluations
  public void _constraints1() {
    // Energy uses heights relative to the pivot height y, and torque uses l1 and l2 relative to x.
    // Every value is truncated to one decimal by dvalue.
    msg = ""+l_U+" m2g*(y2-y)="+dvalue(m2*(y2-y))+",  m1g*(y1-y)="+dvalue(m1*(y1-y));
    msg2 = ""+l_torque+" m2g*(x2-x)="+dvalue(m2*(l2-x))+",  m1g*(x1-x)="+dvalue(m1*(l1-x));
    l_F1 = "F1="+dvalue(m1)+"g";
    l_F2 = "F2="+dvalue(m2)+"g";
    l_F = "F=F1+F2="+ dvalue(m1+m2) +"g";
  }

  /**
   * Compares against the current l_play, so after zh_tw() the test uses the translated text.
   */
  public void playpause() {
    if (label.equals(l_play)) {
       label=l_pause;
      _play();
      }
    else {
      label=l_play;
      _pause();
      }
  }

  public void zh_tw() {
    l_play = "播放";
    l_reset = "重設";
    l_pause = "暫停";
    l_init = "初始化";
    l_U = "位能";
    l_torque = "力矩";
    label = l_play;
  }

  /**
   * Only "zh_tw" changes the labels; any other code keeps the English ones. _initialize() runs
   * either way, and a null code throws NullPointerException.
   */
  public void locale(String languagecode) {
    if (languagecode.equals("zh_tw")) {
      zh_tw();
    }
    _initialize();
  }

  /**
   * Converts ctaa from degrees to radians. It projects l1 and l2 by the cosine and clamps them to
   * ±L2*cos so the ends stay on the beam. It then sets y so the beam line xi*tan(cta)+y passes
   * through height 0 at x.
   */
  public void drag() {
    cta = Math.PI/180.0*ctaa;
    sc = Math.sin(cta);
    cs = Math.cos(cta);
    x1 = l1*cs;
    x2 = l2*cs;
    if (x1>L2*cs) x1 = L2*cs;
    if (x2<-L2*cs) x2 = -L2*cs;
    y = -x*sc/cs;
    y1 = x1*sc/cs+y;
    y2 = x2*sc/cs+y;
    // Both limits start at 0.75*L2 = 75 from the centre and are pulled inside the weight edges.
    // They read s1 and s2 as left by the previous call, since those are recomputed below.
    minx = -0.75*L2;
    if (minx<x2+s2) minx = x2+s2;
    maxx = 0.75*L2;
    if (maxx>x1-s1) maxx = x1-s1;
    s1 = mscale*Math.sqrt(m1);
    // The lever rule m1*(l1-x) = m2*(x-l2) is solved for m2. With l1=100, l2=-100 and m1=50, x=0
    // gives 50 and x=20 gives 80*50/120 ≈ 33.3. Sizes grow with the square root of the mass, so
    // m1=50 gives s1 ≈ 14.1.
    m2 = (l1-x)*m1/(x-l2);
    s2 = mscale*Math.sqrt(m2);
  }

  /**
   * The int cast truncates toward zero: 33.37 gives 33.3 and -2.57 gives -2.5.
   */
  public double dvalue(double x) {
    return ((int) (x*10))/10.0;
  }

  // Methods to compute dynamical variables
  public double _method_for_x1_maximum() {
    return L/2;
  }
  /**
   * The loop is disabled while drag() rewrites the shared fields and is enabled again afterwards;
   * the other drag and reset handlers follow the same pattern.
   */
  public void _method_for_x1_dragaction() {
    // Disable updating of simulation
    _simulation.disableLoop();
    drag();
    // Restore updating of simulation
    _simulation.enableLoop();
  }
  /**
   * Evaluates to 800 with range 200.
   */
  public double _method_for_m2_maximum() {
    return range*4.0;
  }
  public void _method_for_cta_dragaction() {
    // Disable updating of simulation
    _simulation.disableLoop();
    drag();
    // Restore updating of simulation
    _simulation.enableLoop();
  }
  public void _method_for_m1_dragaction() {
    // Disable updating of simulation
    _simulation.disableLoop();
    drag();
    // Restore updating of simulation
    _simulation.enableLoop();
  }
  /**
   * With defaults the y2 and y1 limits are -75 and 50.
   */
  public double _method_for_y2_minimum() {
    return ymin/2.0;
  }
  public double _method_for_y2_maximum() {
    return ymax/2.0;
  }
  public void _method_for_reset_action() {
    // Disable updating of simulation
    _simulation.disableLoop();
    _reset();
    // Restore updating of simulation
    _simulation.enableLoop();
  }
  public double _method_for_y1_minimum() {
    return ymin/2.0;
  }
  public double _method_for_y1_maximum() {
    return ymax/2.0;
  }
  /**
   * Same formula as y1 in drag(), evaluated from the current x1, sc, cs and y.
   */
  public double _method_for_line1_y() {
    return x1*sc/cs+y;
  }
  public double _method_for_line2_y() {
    return x2*sc/cs+y;
  }
  /**
   * Hangs the weight h (-20) below its beam point and shifts it down by half its size s1.
   */
  public double _method_for_Particle_y() {
    return y1+h-s1/2;
  }
  public double _method_for_Particle2_y() {
    return y2+h-s2/2;
  }
  public double _method_for_m1a_y() {
    return y1+h-s1/2;
  }
  /**
   * A negative height of magnitude m1, so the arrow length tracks the mass.
   */
  public double _method_for_m1a_sizey() {
    return -(m1);
  }
  public double _method_for_m2a_y() {
    return y2+h-s2/2;
  }
  public double _method_for_m2a_sizey() {
    return -(m2);
  }
  /**
   * Half of ArrowF's height m1+m2.
   */
  public double _method_for_TextF_y() {
    return (m1+m2)/2.0;
  }
  public double _method_for_Textm2_x() {
    return x2+s2/2;
  }
  public double _method_for_Textm2_y() {
    return y2+h-s2;
  }
  /**
   * With defaults this is -130, and Text2 sits at -145.
   */
  public double _method_for_Text_y() {
    return ymin+4*size;
  }
  public double _method_for_Textm1_x() {
    return x1+s1/2;
  }
  public double _method_for_Textm1_y() {
    return y1+h-s1;
  }
  public double _method_for_Text2_y() {
    return ymin+size;
  }
  public double _method_for_ArrowF_sizey() {
    return m1+m2;
  }

  /**
   * Mirrors the field initializers and also builds bx and by, which have no initializer.
   */
  public synchronized void reset() {
    range = 200.0D;
    xmin = -range/2;
    xmax = range/2.0;
    ymin = -(3*range/4);
    ymax = range/2;
    t = 0.0D;
    dt = 0.05D;
    size = range/40;
    label = "play";
    zero = 0;
    msg = "";
    msg2 = "";
    stroke = 2.5;
    L = xmax-xmin;
    L2 = L/2;
    ctaa = 0;
    cta = 0;
    x = 0.0D;
    x1 = L/2;
    y1 = 0.0D;
    x2 = -L/2;
    y2 = 0.0D;
    m1 = 50.0D;
    m2 = 50.0D;
    s1 = 0.0D;
    s2 = 0.0D;
    y = 0.0D;
    bx = new double[]{zero,-size,size,zero};
    by = new double[]{zero,-size,-size,zero};
    sc = 0.0D;
    cs = 0.0D;
    h = -range/10;
    minx = 0.0D;
    maxx = 0.0D;
    mscale = 2;
    l1 = x1;
    l2 = x2;
    l_play = "play";
    l_pause = "pause";
    l_reset = "reset";
    l_init = "initialize";
    l_F1 = "";
    l_F2 = "";
    l_F = "";
    l_U = "potential energy";
    l_torque = "torque";
  }

  /**
   * drag() derives the geometry and the balancing m2 from the current values, then the solvers are
   * reset.
   */
  public synchronized void initialize() {
    _initialization1();
    _resetSolvers();
  }

  /**
   * No time evolution: t and dt are never advanced.
   */
  public synchronized void step() {
  }

  /**
   * Rebuilds the message and force label strings on every update.
   */
  public synchronized void update() {
    _constraints1();
  }

  /**
   * System.gc() only requests a collection.
   */
  public void _freeMemory() {
    bx = null;
    by = null;
    System.gc();
  }

}
