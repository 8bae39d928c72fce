/*
 * Builds and runs the window for a simulation and keeps it in step with the simulation's model.
 * The constructor registers the simulation and its model as named targets, builds the controls in
 * createControl, and then adds one listener per model variable. Values move both ways by name:
 * read(String) copies one named value from the view into the matching model field, and
 * propagateValues sends every model field, plus the play and pause state, back to the view.
 * Drawing elements tie their geometry to those same names or to expressions on the _model target,
 * so the names in addListener, read, propagateValues and createControl must stay in step. reset
 * sets each element's fixed properties again and then calls the library's own reset.
 */
package users.ntnu.fkh.balanced_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlArrow;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlPoligon;
import org.colos.ejs.library.control.displayejs.ControlText;
import org.colos.ejs.library.control.swing.ControlBar;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.InteractivePoligon;
import org.opensourcephysics.displayejs.InteractiveText;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * A class to represent the simulation view
 */
class balancedView extends EjsControl implements View {
  /**
   * Set once in the constructor; propagateValues reads the playing and paused state from it.
   */
  private balancedSimulation _simulation = null;
  /**
   * Obtained by casting the simulation's getModel() result; every field that read(String) writes
   * and propagateValues reads belongs to this object.
   */
  private balanced _model = null;

// Elements
  public Component Frame;
  /**
   * Each element field is assigned only in createControl, from getObject() on the element added
   * under the same name; until then, or if createControl stopped early, it stays null.
   */
  public JPanel Panel;
  public JPanel Panel2;
  public JSlider x2;
  public JSlider x1;
  public JPanel Panel3;
  public JProgressBar m2;
  public JSlider cta;
  public JSlider m1;
  public JPanel Panel1;
  public JProgressBar y2;
  public JButton reset;
  public JProgressBar y1;
  public DrawingPanel2D DrawingPanel;
  public InteractivePoligon Polygon;
  public InteractiveParticle baseline;
  public InteractiveArrow line1;
  public InteractiveArrow line2;
  public InteractiveParticle Particle;
  public InteractiveParticle Particle2;
  public InteractiveArrow m1a;
  public InteractiveArrow m2a;
  public InteractiveText TextF;
  public InteractiveText Textm2;
  public InteractiveText Text;
  public InteractiveText Textm1;
  public InteractiveText Text2;
  public InteractiveText Textx1;
  public InteractiveText Textx2;
  public InteractiveText Textx;
  public InteractiveArrow ArrowF;

  /**
   * The constructor
   */
  public balancedView(balancedSimulation _simulation, String _name, Frame _frame) {
    // The superclass gets the simulation, name and parent frame first, because the target, element
    // and listener methods used below belong to it.
    super(_simulation, _name, _frame);
    this._simulation = _simulation;
    _model = (balanced) _simulation.getModel();
    // Registering both objects under these names lets the action and property strings in
    // createControl, such as _model._onExit() and the %_model._method_for_...()% expressions,
    // reach them.
    addTarget("_simulation", _simulation);
    addTarget("_model", _model);
    // The model is reset before the view is initialised and filled, so the first update() starts
    // from reset values.
    _model.reset();
    initialize();
    // Simulation updates stay off while the controls are built and the first values are pushed,
    // and come back on only after the second update().
    setUpdateSimulation(false);
    // System.getProperty returns null when jnlp.codebase is not set, and new URL(null) then
    // throws; the empty catch swallows that and any malformed value, so no user codebase is set in
    // that case.
    try { setUserCodebase(new URL (System.getProperty("jnlp.codebase"))); }
    catch (Exception exc) { }
    update();
    // Swing components belong on the event dispatch thread, so createControl runs directly when
    // already there and otherwise blocks in invokeAndWait until it returns.
    if (SwingUtilities.isEventDispatchThread()) createControl();
    else {
    // If createControl throws or the wait is interrupted, the exception is dropped and
    // construction goes on with whatever elements were already added, leaving the later element
    // fields null.
    try { SwingUtilities.invokeAndWait(new Runnable() { public void run() { createControl(); } }); }
    catch (InvocationTargetException exc) { } // continue with what we got
    catch (InterruptedException exc) { } // continue with what we got
    }
    addElementsMenuEntries();
    // This second update comes after the elements exist, unlike the first one above.
    update();
    setUpdateSimulation(true);
    // One listener per model variable, each with the same name string that read(String) tests and
    // propagateValues sets; the three lists hold the same names, apart from _isPlaying and
    // _isPaused, which only propagateValues sends.
    addListener("range", "apply(\"range\")");
    addListener("xmin", "apply(\"xmin\")");
    addListener("xmax", "apply(\"xmax\")");
    addListener("ymin", "apply(\"ymin\")");
    addListener("ymax", "apply(\"ymax\")");
    addListener("t", "apply(\"t\")");
    addListener("dt", "apply(\"dt\")");
    addListener("size", "apply(\"size\")");
    addListener("label", "apply(\"label\")");
    addListener("zero", "apply(\"zero\")");
    addListener("msg", "apply(\"msg\")");
    addListener("msg2", "apply(\"msg2\")");
    addListener("stroke", "apply(\"stroke\")");
    addListener("L", "apply(\"L\")");
    addListener("L2", "apply(\"L2\")");
    addListener("ctaa", "apply(\"ctaa\")");
    addListener("cta", "apply(\"cta\")");
    addListener("x", "apply(\"x\")");
    addListener("x1", "apply(\"x1\")");
    addListener("y1", "apply(\"y1\")");
    addListener("x2", "apply(\"x2\")");
    addListener("y2", "apply(\"y2\")");
    addListener("m1", "apply(\"m1\")");
    addListener("m2", "apply(\"m2\")");
    addListener("s1", "apply(\"s1\")");
    addListener("s2", "apply(\"s2\")");
    addListener("y", "apply(\"y\")");
    addListener("bx", "apply(\"bx\")");
    addListener("by", "apply(\"by\")");
    addListener("sc", "apply(\"sc\")");
    addListener("cs", "apply(\"cs\")");
    addListener("h", "apply(\"h\")");
    addListener("minx", "apply(\"minx\")");
    addListener("maxx", "apply(\"maxx\")");
    addListener("mscale", "apply(\"mscale\")");
    addListener("l1", "apply(\"l1\")");
    addListener("l2", "apply(\"l2\")");
    addListener("l_play", "apply(\"l_play\")");
    addListener("l_pause", "apply(\"l_pause\")");
    addListener("l_reset", "apply(\"l_reset\")");
    addListener("l_init", "apply(\"l_init\")");
    addListener("l_F1", "apply(\"l_F1\")");
    addListener("l_F2", "apply(\"l_F2\")");
    addListener("l_F", "apply(\"l_F\")");
    addListener("l_U", "apply(\"l_U\")");
    addListener("l_torque", "apply(\"l_torque\")");
  }

  /**
   * Reads a value from the view and sets it in the model and other targets
   * @param _name the name of the variable
   */
  public void read(String _name) {
    // Each test is separate and matches the exact name, so a name that matches none of them
    // changes nothing; text variables use getString and numbers use getDouble, and the getter has
    // to match the type of the model field.
    if("range".equals(_name)) {
      _model.range = getDouble("range");
    }
    if("xmin".equals(_name)) {
      _model.xmin = getDouble("xmin");
    }
    if("xmax".equals(_name)) {
      _model.xmax = getDouble("xmax");
    }
    if("ymin".equals(_name)) {
      _model.ymin = getDouble("ymin");
    }
    if("ymax".equals(_name)) {
      _model.ymax = getDouble("ymax");
    }
    if("t".equals(_name)) {
      _model.t = getDouble("t");
    }
    if("dt".equals(_name)) {
      _model.dt = getDouble("dt");
    }
    if("size".equals(_name)) {
      _model.size = getDouble("size");
    }
    if("label".equals(_name)) {
      _model.label = getString("label");
    }
    if("zero".equals(_name)) {
      _model.zero = getDouble("zero");
    }
    if("msg".equals(_name)) {
      _model.msg = getString("msg");
    }
    if("msg2".equals(_name)) {
      _model.msg2 = getString("msg2");
    }
    if("stroke".equals(_name)) {
      _model.stroke = getDouble("stroke");
    }
    if("L".equals(_name)) {
      _model.L = getDouble("L");
    }
    if("L2".equals(_name)) {
      _model.L2 = getDouble("L2");
    }
    if("ctaa".equals(_name)) {
      _model.ctaa = getDouble("ctaa");
    }
    // The cta slider in createControl writes ctaa, not cta, so a slider drag lands in the ctaa
    // branch above; cta is the value the baseline element uses as its angle.
    if("cta".equals(_name)) {
      _model.cta = getDouble("cta");
    }
    if("x".equals(_name)) {
      _model.x = getDouble("x");
    }
    // The x1 slider is bound to l1, not x1, so its drags arrive in the l1 branch below; x1 here is
    // the horizontal position used by line1, Particle, m1a and Textx1.
    if("x1".equals(_name)) {
      _model.x1 = getDouble("x1");
    }
    if("y1".equals(_name)) {
      _model.y1 = getDouble("y1");
    }
    if("x2".equals(_name)) {
      _model.x2 = getDouble("x2");
    }
    if("y2".equals(_name)) {
      _model.y2 = getDouble("y2");
    }
    if("m1".equals(_name)) {
      _model.m1 = getDouble("m1");
    }
    if("m2".equals(_name)) {
      _model.m2 = getDouble("m2");
    }
    if("s1".equals(_name)) {
      _model.s1 = getDouble("s1");
    }
    if("s2".equals(_name)) {
      _model.s2 = getDouble("s2");
    }
    // y is the vertical position of the baseline and ArrowF elements.
    if("y".equals(_name)) {
      _model.y = getDouble("y");
    }
    // The array is copied entry by entry into the model's existing array, not swapped in, and only
    // up to the shorter length: a 6-entry view array into a 4-entry bx copies indices 0 to 3,
    // while a 2-entry one copies 0 and 1 and leaves bx[2] and bx[3] as they were.
    if("bx".equals(_name)) {
      // The stored value has to hold a double[]; any other object makes the cast throw
      // ClassCastException.
      double[] array = (double[]) getValue("bx").getObject();
      int n = array.length;
      if(n > _model.bx.length) n = _model.bx.length;
      for(int i = 0; i < n; i++) {
        _model.bx[i] = array[i];
      }
    }
    // Same bounded copy as bx, for the by array that the Polygon element takes its y coordinates
    // from.
    if("by".equals(_name)) {
      double[] array = (double[]) getValue("by").getObject();
      int n = array.length;
      if(n > _model.by.length) n = _model.by.length;
      for(int i = 0; i < n; i++) {
        _model.by[i] = array[i];
      }
    }
    if("sc".equals(_name)) {
      _model.sc = getDouble("sc");
    }
    if("cs".equals(_name)) {
      _model.cs = getDouble("cs");
    }
    if("h".equals(_name)) {
      _model.h = getDouble("h");
    }
    if("minx".equals(_name)) {
      _model.minx = getDouble("minx");
    }
    if("maxx".equals(_name)) {
      _model.maxx = getDouble("maxx");
    }
    if("mscale".equals(_name)) {
      _model.mscale = getDouble("mscale");
    }
    // l1 and l2 are the variables behind the x1 and x2 sliders.
    if("l1".equals(_name)) {
      _model.l1 = getDouble("l1");
    }
    if("l2".equals(_name)) {
      _model.l2 = getDouble("l2");
    }
    // The l_ strings feed the %l_...% text properties in createControl, such as the reset button
    // caption and the TextF, Textm1 and Textm2 labels.
    if("l_play".equals(_name)) {
      _model.l_play = getString("l_play");
    }
    if("l_pause".equals(_name)) {
      _model.l_pause = getString("l_pause");
    }
    if("l_reset".equals(_name)) {
      _model.l_reset = getString("l_reset");
    }
    if("l_init".equals(_name)) {
      _model.l_init = getString("l_init");
    }
    if("l_F1".equals(_name)) {
      _model.l_F1 = getString("l_F1");
    }
    if("l_F2".equals(_name)) {
      _model.l_F2 = getString("l_F2");
    }
    if("l_F".equals(_name)) {
      _model.l_F = getString("l_F");
    }
    if("l_U".equals(_name)) {
      _model.l_U = getString("l_U");
    }
    if("l_torque".equals(_name)) {
      _model.l_torque = getString("l_torque");
    }
  }

  /**
   * The no-argument form does nothing; only read(String) copies values into the model.
   */
  public void read() {
  }

  /**
   * Send all target variables to the view
   */
  @Override
  public void propagateValues() {
    // The play and pause flags come from the simulation, not the model, and read(String) has no
    // branch for them, so they only travel from the simulation to the view.
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    setValue("range", _model.range);
    setValue("xmin", _model.xmin);
    setValue("xmax", _model.xmax);
    setValue("ymin", _model.ymin);
    setValue("ymax", _model.ymax);
    setValue("t", _model.t);
    setValue("dt", _model.dt);
    setValue("size", _model.size);
    setValue("label", _model.label);
    setValue("zero", _model.zero);
    setValue("msg", _model.msg);
    setValue("msg2", _model.msg2);
    setValue("stroke", _model.stroke);
    setValue("L", _model.L);
    setValue("L2", _model.L2);
    setValue("ctaa", _model.ctaa);
    setValue("cta", _model.cta);
    setValue("x", _model.x);
    setValue("x1", _model.x1);
    setValue("y1", _model.y1);
    setValue("x2", _model.x2);
    setValue("y2", _model.y2);
    setValue("m1", _model.m1);
    setValue("m2", _model.m2);
    setValue("s1", _model.s1);
    setValue("s2", _model.s2);
    setValue("y", _model.y);
    setValue("bx", _model.bx);
    setValue("by", _model.by);
    setValue("sc", _model.sc);
    setValue("cs", _model.cs);
    setValue("h", _model.h);
    setValue("minx", _model.minx);
    setValue("maxx", _model.maxx);
    setValue("mscale", _model.mscale);
    setValue("l1", _model.l1);
    setValue("l2", _model.l2);
    setValue("l_play", _model.l_play);
    setValue("l_pause", _model.l_pause);
    setValue("l_reset", _model.l_reset);
    setValue("l_init", _model.l_init);
    setValue("l_F1", _model.l_F1);
    setValue("l_F2", _model.l_F2);
    setValue("l_F", _model.l_F);
    setValue("l_U", _model.l_U);
    setValue("l_torque", _model.l_torque);
  }

  /**
   * Creates the visualization system and its user defined elements
   */
  private void createControl() {
// Control Elements
    addElement(new ControlFrame(),"_TOP_SECRET_")
          .setProperty("waitForReset","true")
          .setProperty("visible","false")
          .setProperty("background","green")
          .setProperty("size","100,100");
    // The element added just above is a hidden 100 by 100 frame that no field keeps. Frame is the
    // visible window: with exit and onExit set, closing it calls _model._onExit(). Every element
    // below names its parent, and each parent is added earlier in this method.
    Frame = (Component) addElement(new ControlFrame(),"Frame")
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("exit","true")
         .setProperty("onExit","_model._onExit()")
         .setProperty("waitForReset","true")
         .setProperty("title",_simulation.translateString("View.Frame.title","Frame"))
         .setProperty("layout","border")
         .setProperty("visible","true")
         .setProperty("location","66,8")
         .setProperty("size",_simulation.translateString("View.Frame.size","\"462,484\""))
         .getObject();
    // Panel sits in the window's south region and holds Panel2, Panel3 and Panel1, added in that
    // order, in a vbox layout.
    Panel = (JPanel) addElement(new ControlPanel(),"Panel")
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("position","south")
         .setProperty("parent","Frame")
         .setProperty("layout","vbox")
         .getObject();
    Panel2 = (JPanel) addElement(new ControlPanel(),"Panel2")
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("parent","Panel")
         .setProperty("layout","grid:1,0,0,0")
         .getObject();
    // The x2 slider shows l2 between xmin and zero and is disabled, so it only displays; the x1
    // slider below edits l1 between size and a maximum the model computes, and calls
    // _method_for_x1_dragaction while dragged.
    x2 = (JSlider) addElement(new ControlSlider(),"x2")
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("parent","Panel2")
         .setProperty("variable","l2")
         .setProperty("minimum","xmin")
         .setProperty("maximum","zero")
         .setProperty("format",_simulation.translateString("View.x2.format","x2=0.0"))
         .setProperty("enabled","false")
         .getObject();
    x1 = (JSlider) addElement(new ControlSlider(),"x1")
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("parent","Panel2")
         .setProperty("variable","l1")
         .setProperty("minimum","size")
         .setProperty("maximum","%_model._method_for_x1_maximum()%")
         .setProperty("format",_simulation.translateString("View.x1.format","x1=0.0"))
         .setProperty("dragaction","_model._method_for_x1_dragaction()")
         .getObject();
    Panel3 = (JPanel) addElement(new ControlPanel(),"Panel3")
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("parent","Panel")
         .setProperty("layout","grid:1,0,0,0")
         .getObject();
    // The progress bars m2, y2 and y1 only display values; their limits are %...% expressions on
    // the _model target, apart from m2's fixed minimum of 0.0.
    m2 = (JProgressBar) addElement(new ControlBar(),"m2")
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("parent","Panel3")
         .setProperty("variable","m2")
         .setProperty("minimum","0.0")
         .setProperty("maximum","%_model._method_for_m2_maximum()%")
         .setProperty("format",_simulation.translateString("View.m2.format","F2=m2g=0.0"))
         .getObject();
    // This slider edits ctaa over -20 to 20, while the baseline below takes its angle from cta;
    // these are two separate model variables.
    cta = (JSlider) addElement(new ControlSlider(),"cta")
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("parent","Panel3")
         .setProperty("variable","ctaa")
         .setProperty("minimum","-20")
         .setProperty("maximum","20")
         .setProperty("format",_simulation.translateString("View.cta.format","cta=0.0"))
         .setProperty("dragaction","_model._method_for_cta_dragaction()")
         .getObject();
    // The m1 slider edits m1 directly within 10 to 100, whereas m2 is only shown by the bar above.
    m1 = (JSlider) addElement(new ControlSlider(),"m1")
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("parent","Panel3")
         .setProperty("variable","m1")
         .setProperty("minimum","10")
         .setProperty("maximum","100")
         .setProperty("format",_simulation.translateString("View.m1.format","F1=m1g=0.0"))
         .setProperty("dragaction","_model._method_for_m1_dragaction()")
         .getObject();
    Panel1 = (JPanel) addElement(new ControlPanel(),"Panel1")
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("position","south")
         .setProperty("parent","Panel")
         .setProperty("layout","grid:1,0,0,0")
         .getObject();
    y2 = (JProgressBar) addElement(new ControlBar(),"y2")
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("parent","Panel1")
         .setProperty("variable","y2")
         .setProperty("minimum","%_model._method_for_y2_minimum()%")
         .setProperty("maximum","%_model._method_for_y2_maximum()%")
         .setProperty("format",_simulation.translateString("View.y2.format","y2=0.0"))
         .getObject();
    // The caption comes from the l_reset string and the action is a method on the _model target.
    reset = (JButton) addElement(new ControlButton(),"reset")
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("parent","Panel1")
         .setProperty("text",_simulation.translateString("View.reset.text","%l_reset%"))
         .setProperty("action","_model._method_for_reset_action()")
         .getObject();
    y1 = (JProgressBar) addElement(new ControlBar(),"y1")
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("parent","Panel1")
         .setProperty("variable","y1")
         .setProperty("minimum","%_model._method_for_y1_minimum()%")
         .setProperty("maximum","%_model._method_for_y1_maximum()%")
         .setProperty("format",_simulation.translateString("View.y1.format","y1=0.0"))
         .getObject();
    // Autoscaling is off on both axes, so the visible area is fixed by the model's xmin, xmax,
    // ymin and ymax.
    DrawingPanel = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"DrawingPanel")
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("position","center")
         .setProperty("parent","Frame")
         .setProperty("autoscaleX","false")
         .setProperty("autoscaleY","false")
         .setProperty("minimumX","xmin")
         .setProperty("maximumX","xmax")
         .setProperty("minimumY","ymin")
         .setProperty("maximumY","ymax")
         .setProperty("square","true")
         .getObject();
    // The polygon takes up to four points from the bx and by arrays and is placed at position (x,
    // zero).
    Polygon = (InteractivePoligon) addElement(new ControlPoligon(),"Polygon")
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("parent","DrawingPanel")
         .setProperty("maxpoints","4")
         .setProperty("x","bx")
         .setProperty("y","by")
         .setProperty("positionx","x")
         .setProperty("positiony","zero")
         .setProperty("enabled","false")
         .setProperty("enabledSecondary","false")
         .getObject();
    // A centred rectangle at (zero, y) with width L, height zero and angle cta, so it draws as a
    // line of length L turned by cta.
    baseline = (InteractiveParticle) addElement(new ControlParticle(),"baseline")
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("parent","DrawingPanel")
         .setProperty("x","zero")
         .setProperty("y","y")
         .setProperty("sizex","L")
         .setProperty("sizey","zero")
         .setProperty("enabled","false")
         .setProperty("style","RECTANGLE")
         .setProperty("elementposition","CENTERED")
         .setProperty("angle","cta")
         .setProperty("stroke","stroke")
         .getObject();
    // line1 and line2 are segments with zero width and height h, standing at x1 and x2, with their
    // starting heights from model methods.
    line1 = (InteractiveArrow) addElement(new ControlArrow(),"line1")
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("parent","DrawingPanel")
         .setProperty("x","x1")
         .setProperty("y","%_model._method_for_line1_y()%")
         .setProperty("sizex","zero")
         .setProperty("sizey","h")
         .setProperty("enabled","false")
         .setProperty("style","SEGMENT")
         .getObject();
    line2 = (InteractiveArrow) addElement(new ControlArrow(),"line2")
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("parent","DrawingPanel")
         .setProperty("x","x2")
         .setProperty("y","%_model._method_for_line2_y()%")
         .setProperty("sizex","zero")
         .setProperty("sizey","h")
         .setProperty("enabled","false")
         .setProperty("style","SEGMENT")
         .getObject();
    // Particle and Particle2 are rectangles of side s1 and s2 at x1 and x2, with their vertical
    // positions from model methods.
    Particle = (InteractiveParticle) addElement(new ControlParticle(),"Particle")
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("parent","DrawingPanel")
         .setProperty("x","x1")
         .setProperty("y","%_model._method_for_Particle_y()%")
         .setProperty("sizex","s1")
         .setProperty("sizey","s1")
         .setProperty("enabled","false")
         .setProperty("style","RECTANGLE")
         .setProperty("secondaryColor","gray")
         .setProperty("color","lightGray")
         .getObject();
    Particle2 = (InteractiveParticle) addElement(new ControlParticle(),"Particle2")
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("parent","DrawingPanel")
         .setProperty("x","x2")
         .setProperty("y","%_model._method_for_Particle2_y()%")
         .setProperty("sizex","s2")
         .setProperty("sizey","s2")
         .setProperty("enabled","false")
         .setProperty("style","RECTANGLE")
         .setProperty("secondaryColor","gray")
         .setProperty("color","lightGray")
         .getObject();
    // m1a and m2a are arrows with zero width at x1 and x2, with lengths from model methods and
    // scaley 0.75.
    m1a = (InteractiveArrow) addElement(new ControlArrow(),"m1a")
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("parent","DrawingPanel")
         .setProperty("x","x1")
         .setProperty("y","%_model._method_for_m1a_y()%")
         .setProperty("sizex","zero")
         .setProperty("sizey","%_model._method_for_m1a_sizey()%")
         .setProperty("scaley","0.75")
         .setProperty("enabled","false")
         .setProperty("color","blue")
         .setProperty("secondaryColor","blue")
         .getObject();
    m2a = (InteractiveArrow) addElement(new ControlArrow(),"m2a")
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("parent","DrawingPanel")
         .setProperty("x","x2")
         .setProperty("y","%_model._method_for_m2a_y()%")
         .setProperty("sizex","zero")
         .setProperty("sizey","%_model._method_for_m2a_sizey()%")
         .setProperty("scaley","0.75")
         .setProperty("enabled","false")
         .setProperty("color","blue")
         .setProperty("secondaryColor","blue")
         .getObject();
    // Text elements take their captions from model strings through %name% and are placed either by
    // model methods or by bound variables; Textx1, Textx2 and Textx mark the points (x1, y1), (x2,
    // y2) and (x, zero).
    TextF = (InteractiveText) addElement(new ControlText(),"TextF")
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("parent","DrawingPanel")
         .setProperty("x","size")
         .setProperty("y","%_model._method_for_TextF_y()%")
         .setProperty("enabled","false")
         .setProperty("text",_simulation.translateString("View.TextF.text","%l_F%"))
         .setProperty("elementposition","SOUTH_WEST")
         .getObject();
    Textm2 = (InteractiveText) addElement(new ControlText(),"Textm2")
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("parent","DrawingPanel")
         .setProperty("x","%_model._method_for_Textm2_x()%")
         .setProperty("y","%_model._method_for_Textm2_y()%")
         .setProperty("enabled","false")
         .setProperty("text",_simulation.translateString("View.Textm2.text","%l_F2%"))
         .setProperty("elementposition","NORTH_WEST")
         .getObject();
    Text = (InteractiveText) addElement(new ControlText(),"Text")
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("parent","DrawingPanel")
         .setProperty("x","zero")
         .setProperty("y","%_model._method_for_Text_y()%")
         .setProperty("enabled","false")
         .setProperty("text",_simulation.translateString("View.Text.text","%msg%"))
         .setProperty("elementposition","SOUTH")
         .getObject();
    Textm1 = (InteractiveText) addElement(new ControlText(),"Textm1")
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("parent","DrawingPanel")
         .setProperty("x","%_model._method_for_Textm1_x()%")
         .setProperty("y","%_model._method_for_Textm1_y()%")
         .setProperty("enabled","false")
         .setProperty("text",_simulation.translateString("View.Textm1.text","%l_F1%"))
         .setProperty("elementposition","NORTH_WEST")
         .getObject();
    Text2 = (InteractiveText) addElement(new ControlText(),"Text2")
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("parent","DrawingPanel")
         .setProperty("x","zero")
         .setProperty("y","%_model._method_for_Text2_y()%")
         .setProperty("enabled","false")
         .setProperty("text",_simulation.translateString("View.Text2.text","%msg2%"))
         .getObject();
    Textx1 = (InteractiveText) addElement(new ControlText(),"Textx1")
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("parent","DrawingPanel")
         .setProperty("x","x1")
         .setProperty("y","y1")
         .setProperty("enabled","false")
         .setProperty("text",_simulation.translateString("View.Textx1.text","x1"))
         .setProperty("elementposition","SOUTH")
         .getObject();
    Textx2 = (InteractiveText) addElement(new ControlText(),"Textx2")
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("parent","DrawingPanel")
         .setProperty("x","x2")
         .setProperty("y","y2")
         .setProperty("enabled","false")
         .setProperty("text",_simulation.translateString("View.Textx2.text","x2"))
         .setProperty("elementposition","SOUTH")
         .getObject();
    Textx = (InteractiveText) addElement(new ControlText(),"Textx")
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("parent","DrawingPanel")
         .setProperty("x","x")
         .setProperty("y","zero")
         .setProperty("enabled","false")
         .setProperty("text",_simulation.translateString("View.Textx.text","x"))
         .setProperty("elementposition","SOUTH")
         .getObject();
    // ArrowF starts at (zero, y), the centre of the baseline, and its length comes from
    // _method_for_ArrowF_sizey.
    ArrowF = (InteractiveArrow) addElement(new ControlArrow(),"ArrowF")
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("parent","DrawingPanel")
         .setProperty("x","zero")
         .setProperty("y","y")
         .setProperty("sizex","zero")
         .setProperty("sizey","%_model._method_for_ArrowF_sizey()%")
         .setProperty("enabled","false")
         .setProperty("color","blue")
         .setProperty("secondaryColor","blue")
         .setProperty("resolution","2")
         .getObject();

  }

  /**
   * Reinitializes the view and resets the variables
   */
  @Override
  public void reset() {
    // Only literal and translated properties are set again here; properties bound to model
    // variables or %...% expressions are not repeated. The getElement calls with no setProperty,
    // such as Panel and reset, set nothing.
    getElement("Frame")
       .setProperty("title",_simulation.translateString("View.Frame.title","Frame"))
       .setProperty("visible","true");
    getElement("Panel");
    getElement("Panel2");
    getElement("x2")
       .setProperty("format",_simulation.translateString("View.x2.format","x2=0.0"))
       .setProperty("enabled","false");
    getElement("x1")
       .setProperty("format",_simulation.translateString("View.x1.format","x1=0.0"));
    getElement("Panel3");
    getElement("m2")
       .setProperty("minimum","0.0")
       .setProperty("format",_simulation.translateString("View.m2.format","F2=m2g=0.0"));
    // The cta and m1 limits are literal, so they are set again here; the limits of x1, y1 and y2,
    // and m2's maximum, are model expressions and are not.
    getElement("cta")
       .setProperty("minimum","-20")
       .setProperty("maximum","20")
       .setProperty("format",_simulation.translateString("View.cta.format","cta=0.0"));
    getElement("m1")
       .setProperty("minimum","10")
       .setProperty("maximum","100")
       .setProperty("format",_simulation.translateString("View.m1.format","F1=m1g=0.0"));
    getElement("Panel1");
    getElement("y2")
       .setProperty("format",_simulation.translateString("View.y2.format","y2=0.0"));
    getElement("reset");
    getElement("y1")
       .setProperty("format",_simulation.translateString("View.y1.format","y1=0.0"));
    getElement("DrawingPanel")
       .setProperty("autoscaleX","false")
       .setProperty("autoscaleY","false")
       .setProperty("square","true");
    getElement("Polygon")
       .setProperty("maxpoints","4")
       .setProperty("enabled","false")
       .setProperty("enabledSecondary","false");
    getElement("baseline")
       .setProperty("enabled","false")
       .setProperty("style","RECTANGLE")
       .setProperty("elementposition","CENTERED");
    getElement("line1")
       .setProperty("enabled","false")
       .setProperty("style","SEGMENT");
    getElement("line2")
       .setProperty("enabled","false")
       .setProperty("style","SEGMENT");
    getElement("Particle")
       .setProperty("enabled","false")
       .setProperty("style","RECTANGLE")
       .setProperty("secondaryColor","gray")
       .setProperty("color","lightGray");
    getElement("Particle2")
       .setProperty("enabled","false")
       .setProperty("style","RECTANGLE")
       .setProperty("secondaryColor","gray")
       .setProperty("color","lightGray");
    getElement("m1a")
       .setProperty("scaley","0.75")
       .setProperty("enabled","false")
       .setProperty("color","blue")
       .setProperty("secondaryColor","blue");
    getElement("m2a")
       .setProperty("scaley","0.75")
       .setProperty("enabled","false")
       .setProperty("color","blue")
       .setProperty("secondaryColor","blue");
    getElement("TextF")
       .setProperty("enabled","false")
       .setProperty("elementposition","SOUTH_WEST");
    getElement("Textm2")
       .setProperty("enabled","false")
       .setProperty("elementposition","NORTH_WEST");
    getElement("Text")
       .setProperty("enabled","false")
       .setProperty("elementposition","SOUTH");
    getElement("Textm1")
       .setProperty("enabled","false")
       .setProperty("elementposition","NORTH_WEST");
    getElement("Text2")
       .setProperty("enabled","false");
    getElement("Textx1")
       .setProperty("enabled","false")
       .setProperty("elementposition","SOUTH");
    getElement("Textx2")
       .setProperty("enabled","false")
       .setProperty("elementposition","SOUTH");
    getElement("Textx")
       .setProperty("enabled","false")
       .setProperty("elementposition","SOUTH");
    getElement("ArrowF")
       .setProperty("enabled","false")
       .setProperty("color","blue")
       .setProperty("secondaryColor","blue")
       .setProperty("resolution","2");
    // The library's own reset runs last, after every element's fixed properties are back in place.
    super.reset();
  }

}
