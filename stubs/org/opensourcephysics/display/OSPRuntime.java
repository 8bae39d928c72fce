// Stand-in for the display library's OSPRuntime: the look and feel of the windows.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
  /**
   * Windows decorated by the look and feel or not, and the installed look and feel of that name
   * (in any case) or class name; an unknown one keeps the current look and feel.
   */
  public static void setLookAndFeel(boolean _decorate, String _name) {
    JFrame.setDefaultLookAndFeelDecorated(_decorate);
    JDialog.setDefaultLookAndFeelDecorated(_decorate);
    String _className = _name;
    for (UIManager.LookAndFeelInfo _info : UIManager.getInstalledLookAndFeels()) {
      if (_info.getName().equalsIgnoreCase(_name)) _className = _info.getClassName();
    }
    try { UIManager.setLookAndFeel(_className); }
    catch (Exception exc) { }
  }
}
