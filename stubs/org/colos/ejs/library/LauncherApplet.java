// Stand-in for the simulation runtime's LauncherApplet: an applet that shows a model's view in
// place of one of its windows.
package org.colos.ejs.library;

import java.awt.Container;
import java.awt.Frame;

import org.colos.ejs.library.control.swing.ControlFrame;

public class LauncherApplet extends javax.swing.JApplet {
  public AbstractModel _model = null;
  public Simulation _simulation = null;
  public View _view = null;
  Container capturedContent = null;

  public Frame getParentFrame() {
    return (Frame) javax.swing.SwingUtilities.getAncestorOfClass(Frame.class, this);
  }

  /**
   * That window of the model's view never opens; Simulation.initEmersion() puts its content here.
   */
  public void captureWindow(AbstractModel _aModel, String _name) {
    capturedContent = ((ControlFrame) _aModel.getView().getElement(_name)).capture();
  }
}
