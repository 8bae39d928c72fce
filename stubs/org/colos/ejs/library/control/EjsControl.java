// Stand-in for the simulation runtime's EjsControl: a group of view elements whose properties
// follow the variables, targets and actions of a simulation.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.opensourcephysics.tools.ResourceLoader;

public class EjsControl {
  private static final Pattern VARIABLE_IN_TEXT = Pattern.compile("%(\\w+)%");
  private static int defaultScreen = -1;
  private final Simulation simulation;
  private final String frameName;
  private final Frame frame;
  private final Map<String,Object> targets = new HashMap<String,Object>();
  private final Map<String,Object> variables = new HashMap<String,Object>();
  private final Map<String,ControlElement> elements = new LinkedHashMap<String,ControlElement>();
  private final Map<String,List<String>> listeners = new HashMap<String,List<String>>();
  private boolean updateSimulation = true;
  private URL userCodebase = null;

  public EjsControl(Simulation _simulation, String _name, Frame _frame) {
    simulation = _simulation;
    frameName = _name;
    frame = _frame;
  }

  public static void setDefaultScreen(int _screen) { defaultScreen = _screen; }

  /**
   * The configuration of the default screen, or null when that screen does not exist.
   */
  public static GraphicsConfiguration getDefaultScreen() {
    GraphicsDevice[] _devices = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    if (defaultScreen<0 || defaultScreen>=_devices.length) return null;
    return _devices[defaultScreen].getDefaultConfiguration();
  }

  public Simulation getSimulation() { return simulation; }

  /**
   * The frame given to this view, when the element of that name is its window.
   */
  public Frame getFrame(String _name) { return _name.equals(frameName) ? frame : null; }

  public void addTarget(String _name, Object _target) { targets.put(_name, _target); }

  public ControlElement addElement(ControlElement _element, String _name) {
    _element.group = this;
    _element.name = _name;
    elements.put(_name, _element);
    return _element;
  }

  public ControlElement getElement(String _name) { return elements.get(_name); }

  public void setValue(String _name, Object _value) { variables.put(_name, _value); }
  public double getDouble(String _name) { return ((Number) variables.get(_name)).doubleValue(); }
  public String getString(String _name) { return String.valueOf(variables.get(_name)); }
  public Value getValue(String _name) { return new Value(variables.get(_name)); }

  public static class Value {
    private final Object object;
    Value(Object _object) { object = _object; }
    public Object getObject() { return object; }
  }

  public void addListener(String _variable, String _action) {
    listeners.computeIfAbsent(_variable, _key -> new ArrayList<String>()).add(_action);
  }

  public void setUpdateSimulation(boolean _update) { updateSimulation = _update; }
  public void setUserCodebase(URL _codebase) { userCodebase = _codebase; }

  /**
   * Copies the variables into the view; the view of a model overrides it.
   */
  public void propagateValues() { }

  public void update() {
    propagateValues();
    for (ControlElement _element : elements.values()) _element.update();
  }

  public void reset() {
    for (ControlElement _element : elements.values()) _element.reset();
  }

  public void initialize() { }

  /**
   * Whether a property with this value follows a variable, a call or a text with %name% in it.
   */
  boolean isLinked(String _property, String _value) {
    return _value.contains("%") || isVariable(_property, _value);
  }

  private boolean isVariable(String _property, String _value) {
    return variables.containsKey(_value)
        && (variables.get(_value) instanceof String || !ControlElement.TEXTS.contains(_property));
  }

  /**
   * The value a property takes now: a call's result, a variable's value, a text with each %name%
   * replaced by that variable's value, or the constant without its quotes.
   */
  Object evaluate(String _property, String _value) {
    if (_value.length()>2 && _value.startsWith("%") && _value.endsWith("%") && _value.contains("(")) {
      return invokeAction(_value.substring(1, _value.length()-1));
    }
    if (isVariable(_property, _value)) return variables.get(_value);
    if (_value.contains("%")) {
      return VARIABLE_IN_TEXT.matcher(_value).replaceAll(_match -> Matcher.quoteReplacement(
          variables.containsKey(_match.group(1)) ? String.valueOf(variables.get(_match.group(1))) : _match.group()));
    }
    if (_value.length()>1 && _value.startsWith("\"") && _value.endsWith("\"")) return _value.substring(1, _value.length()-1);
    return _value;
  }

  /**
   * Runs an action such as target.method() or method("arg"); with no target, the simulation's.
   */
  public Object invokeAction(String _action) {
    if (_action == null) return null;
    int _open = _action.indexOf('('), _dot = _action.lastIndexOf('.', _open);
    Object _target = _dot<0 ? simulation : targets.get(_action.substring(0, _dot));
    String _method = _action.substring(_dot+1, _open);
    String _argument = _action.substring(_open+1, _action.lastIndexOf(')')).trim().replace("\"", "");
    try {
      if (_argument.isEmpty()) return _target.getClass().getMethod(_method).invoke(_target);
      return _target.getClass().getMethod(_method, String.class).invoke(_target, _argument);
    }
    catch (ReflectiveOperationException exc) { throw new RuntimeException(_action, exc); }
  }

  /**
   * A user changed a control: its variable takes the new value, the listeners of that variable
   * run, then the given actions, unless the view does not update the simulation now.
   */
  public void interaction(String _variable, Object _value, String... _actions) {
    if (!updateSimulation) return;
    if (_variable != null) {
      variables.put(_variable, _value);
      for (String _action : listeners.getOrDefault(_variable, List.of())) invokeAction(_action);
    }
    for (String _action : _actions) invokeAction(_action);
  }

  /**
   * Gives each drawing panel a right-click menu with the description pages of the simulation.
   */
  public void addElementsMenuEntries() {
    for (ControlElement _element : elements.values()) {
      if (!(_element instanceof ControlDrawingPanel)) continue;
      ((Component) _element.getObject()).addMouseListener(new MouseAdapter() {
        public void mousePressed(MouseEvent _event) { showMenu(_event); }
        public void mouseReleased(MouseEvent _event) { showMenu(_event); }
      });
    }
  }

  private void showMenu(MouseEvent _event) {
    if (!_event.isPopupTrigger()) return;
    JPopupMenu _menu = new JPopupMenu();
    for (String[] _page : simulation.getDescriptionPages()) {
      JMenuItem _item = new JMenuItem(_page[0]);
      _item.addActionListener(_action -> showPage(_page));
      _menu.add(_item);
    }
    _menu.show(_event.getComponent(), _event.getX(), _event.getY());
  }

  private void showPage(String[] _page) {
    JEditorPane _pane = new JEditorPane();
    _pane.setEditable(false);
    try { _pane.setPage(ResourceLoader.getResource(_page[1])); }
    catch (Exception exc) { _pane.setText(_page[1]+" not found"); }
    JFrame _window = new JFrame(_page[0]);
    _window.getContentPane().add(new JScrollPane(_pane));
    _window.setSize(Integer.parseInt(_page[2]), Integer.parseInt(_page[3]));
    _window.setVisible(true);
  }
}
