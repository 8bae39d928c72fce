// Stand-in for the simulation runtime's ControlElement: one element of a view, whose properties
// are constants, or follow a variable, a call or a text of the group it belongs to.
package org.colos.ejs.library.control;

import java.awt.Color;
import java.awt.Container;
import java.awt.Component;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public abstract class ControlElement {
  /** Properties that take text: a plain name links them only to a text variable. */
  static final Set<String> TEXTS = Set.of("text", "title", "format");
  protected EjsControl group = null;
  protected String name = null;
  private final Map<String,String> properties = new HashMap<String,String>();
  private final Set<String> linked = new LinkedHashSet<String>();

  public abstract Object getObject();

  /**
   * Takes the current value of one of its properties.
   */
  protected abstract void setValue(String _property, Object _value);

  public ControlElement setProperty(String _property, String _value) {
    properties.put(_property, _value);
    if ("parent".equals(_property)) {
      group.getElement(_value).addChild(this);
      return this;
    }
    if (group.isLinked(_property, _value)) linked.add(_property);
    else linked.remove(_property);
    setValue(_property, group.evaluate(_property, _value));
    return this;
  }

  public String getProperty(String _property) { return properties.get(_property); }

  /**
   * Linked properties take their values again.
   */
  public void update() {
    for (String _property : linked) setValue(_property, group.evaluate(_property, properties.get(_property)));
  }

  public void reset() { }

  protected void addChild(ControlElement _child) { }

  /**
   * Adds the child's component to a container, at the child's position in a border layout.
   */
  protected static void addTo(Container _container, ControlElement _child) {
    String _position = _child.getProperty("position");
    if (_position != null) _position = _position.substring(0, 1).toUpperCase()+_position.substring(1);
    _container.add((Component) _child.getObject(), _position);
    _container.validate();
  }

  /**
   * A number, or 0 for what is not one.
   */
  protected static double toDouble(Object _value) {
    if (_value instanceof Number) return ((Number) _value).doubleValue();
    try { return Double.parseDouble(String.valueOf(_value)); }
    catch (NumberFormatException exc) { return 0; }
  }

  protected static boolean toBoolean(Object _value) { return Boolean.parseBoolean(String.valueOf(_value)); }

  protected static int[] toPair(Object _value) {
    String[] _parts = String.valueOf(_value).split(",");
    return new int[] { Integer.parseInt(_parts[0].trim()), Integer.parseInt(_parts[1].trim()) };
  }

  /**
   * A colour named as in java.awt.Color, or null.
   */
  protected static Color toColor(Object _value) {
    try { return (Color) Color.class.getField(String.valueOf(_value)).get(null); }
    catch (ReflectiveOperationException exc) { return null; }
  }
}
