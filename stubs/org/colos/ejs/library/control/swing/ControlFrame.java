// Stand-in for the simulation runtime's ControlFrame: a window of the view.
package org.colos.ejs.library.control.swing;

import java.awt.Container;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

public class ControlFrame extends ControlElement {
  private final JFrame frame = new JFrame(EjsControl.getDefaultScreen());
  private boolean visible = false, waiting = false, captured = false;

  public ControlFrame() {
    frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent _event) {
        group.invokeAction(getProperty("onExit"));
        if (toBoolean(getProperty("exit")) && !group.getSimulation().getModel()._isApplet()) System.exit(0);
      }
    });
  }

  public Object getObject() { return frame; }

  /**
   * The window will never show: its content is handed on.
   */
  public Container capture() {
    captured = true;
    frame.setVisible(false);
    return frame.getContentPane();
  }

  protected void addChild(ControlElement _child) { addTo(frame.getContentPane(), _child); }

  /**
   * A window that waits for the reset shows from the first reset on.
   */
  public void reset() {
    waiting = false;
    show();
  }

  private void show() { frame.setVisible(visible && !waiting && !captured); }

  protected void setValue(String _property, Object _value) {
    switch (_property) {
      case "title":
        frame.setTitle(String.valueOf(_value));
        Frame _given = group.getFrame(name);
        if (_given != null) _given.setTitle(String.valueOf(_value));
        break;
      case "layout": frame.getContentPane().setLayout(ControlPanel.layout(frame.getContentPane(), _value)); break;
      case "visible": visible = toBoolean(_value); show(); break;
      case "waitForReset": waiting = toBoolean(_value); show(); break;
      case "location":
        int[] _xy = toPair(_value);
        Rectangle _screen = frame.getGraphicsConfiguration().getBounds();
        frame.setLocation(_screen.x+_xy[0], _screen.y+_xy[1]);
        break;
      case "size": int[] _size = toPair(_value); frame.setSize(_size[0], _size[1]); break;
      case "background": frame.getContentPane().setBackground(toColor(_value)); break;
    }
  }
}
