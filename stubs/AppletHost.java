// Stand-in for the applet container (a browser): it opens a window, puts the applet named on its
// command line in it and runs the applet's life cycle, and no more.
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

import javax.swing.JApplet;
import javax.swing.JFrame;

public class AppletHost {
  public static void main(String[] _args) throws Exception {
    JApplet _applet = (JApplet) Class.forName(_args[0]).getDeclaredConstructor().newInstance();
    URL _codebase = AppletHost.class.getProtectionDomain().getCodeSource().getLocation();
    _applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return _codebase; }
      public URL getCodeBase() { return _codebase; }
      public String getParameter(String _name) { return null; }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int _width, int _height) { }
    });
    JFrame _window = new JFrame(_args[0]);
    _window.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    _window.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent _event) {
        _applet.stop();
        _applet.destroy();
      }
    });
    _window.getContentPane().add(_applet);
    _window.setSize(462, 484);
    _applet.init();
    _applet.start();
    _window.setVisible(true);
  }
}
