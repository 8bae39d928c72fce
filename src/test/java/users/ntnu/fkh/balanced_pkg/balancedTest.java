/*
 * Tests of the lever model `balanced`, run through its Swing view much as a user would run it.
 * Each test either starts `main` or builds a model. It then moves sliders, clicks buttons or sends
 * window and mouse events, and checks model fields and the texts the view shows. `texts` collects
 * those texts from a whole component tree, `move` turns a value into a slider position, and
 * `visibleFrame` finds a shown window by title. `closeWindows` runs after each test, so no window
 * opened by one test is found by the next.
 */
package users.ntnu.fkh.balanced_pkg;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JSlider;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

import org.junit.After;
import org.junit.Test;
import org.opensourcephysics.displayejs.InteractiveText;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * The jobs of the lever simulation, each through the program's own view and controls.
 */
public class balancedTest {
  /**
   * These are the texts shown at start and after reset. They are checked with containsAll, so
   * their order and any other texts do not matter.
   */
  static final String[] START = {
    "F1=50.0g", "F2=50.0g", "F=F1+F2=100.0g", "x1", "x2", "x",
    "potential energy m2g*(y2-y)=0.0,  m1g*(y1-y)=0.0", "torque m2g*(x2-x)=-5000.0,  m1g*(x1-x)=5000.0",
    "x2=-100.0", "x1=100.0", "cta=0.0", "F1=m1g=50.0", "F2=m2g=50.0", "y2=0.0", "y1=0.0", "reset" };

  @After
  public void closeWindows() {
    // Disposed windows are no longer visible, so `visibleFrame` in a later test only finds windows
    // that test opened.
    for (Window _window : Window.getWindows()) _window.dispose();
  }

  /** What the view shows: slider titles, bar strings, button labels and the drawn texts. */
  static List<String> texts(Component _component) {
    List<String> _texts = new ArrayList<String>();
    // Every slider in the view must carry a TitledBorder; any other border makes this cast throw
    // ClassCastException.
    if (_component instanceof JSlider) _texts.add(((TitledBorder) ((JSlider) _component).getBorder()).getTitle());
    if (_component instanceof JProgressBar) _texts.add(((JProgressBar) _component).getString());
    if (_component instanceof JButton) _texts.add(((JButton) _component).getText());
    if (_component instanceof DrawingPanel2D) {
      // This reads the panel's drawables list directly. Only InteractiveText drawables add a text.
      for (Object _drawable : ((DrawingPanel2D) _component).drawables) {
        if (_drawable instanceof InteractiveText) _texts.add(((InteractiveText) _drawable).text);
      }
    }
    // Buttons, sliders and panels are Containers too, so the walk goes depth first through every
    // child, including theirs.
    if (_component instanceof Container) {
      for (Component _child : ((Container) _component).getComponents()) _texts.addAll(texts(_child));
    }
    return _texts;
  }

  /** Moves a slider as the user does, to the position of that value. */
  static void move(JSlider _slider, double _from, double _to, double _value) throws Exception {
    // The value is placed linearly across the slider's span and rounded. For the tilt slider over
    // -20..20 and a value of 10, the fraction is 30/40 = 0.75 of the way from minimum to maximum.
    int _position = (int) Math.round(_slider.getMinimum()+(_value-_from)/(_to-_from)*(_slider.getMaximum()-_slider.getMinimum()));
    // `invokeAndWait` runs the change on the event thread and waits for its listeners to finish,
    // so the asserts that follow see the result.
    SwingUtilities.invokeAndWait(() -> _slider.setValue(_position));
  }

  /**
   * Returns the first visible frame with exactly this title, or null if there is none; the frame
   * must be a JFrame.
   */
  static JFrame visibleFrame(String _title) {
    for (Frame _frame : Frame.getFrames()) {
      if (_frame.isVisible() && _title.equals(_frame.getTitle())) return (JFrame) _frame;
    }
    return null;
  }

  @Test
  public void startOpensTheViewWithTheInitialValues() throws Exception {
    balanced.main(new String[0]);
    JFrame _frame = visibleFrame("Frame");
    // The main window must open at a fixed position and size.
    assertEquals(new java.awt.Rectangle(66, 8, 462, 484), _frame.getBounds());
    assertTrue(texts(_frame).containsAll(List.of(START)));
  }

  @Test
  public void movingX1KeepsTheBalance() throws Exception {
    balanced _model = new balanced(new String[0]);
    move(_model._view.x1, 5, 100, 50);
    // The torque texts below show the balance: m1·x1 = 50·50 = 2500, so m2 = 2500/100 = 25 on the
    // arm x2 = -100.
    assertEquals(25, _model.m2, 1e-9);
    assertTrue(texts(_model._view.Panel).containsAll(List.of("x1=50.0", "F2=m2g=25.0")));
    assertTrue(texts(_model._view.DrawingPanel).containsAll(List.of("F2=25.0g", "F=F1+F2=75.0g",
        "torque m2g*(x2-x)=-2500.0,  m1g*(x1-x)=2500.0")));
    assertEquals(10, _model._view.Particle2.sizex, 1e-9);
    // The drawn height of the bar is its size times its scale, so the product is checked rather
    // than either factor.
    assertEquals(-25*0.75, _model._view.m2a.sizey*_model._view.m2a.scaley, 1e-9);
  }

  @Test
  public void tiltingTurnsTheBeam() throws Exception {
    balanced _model = new balanced(new String[0]);
    move(_model._view.cta, -20, 20, 10);
    // The slider works in degrees, while the beam's angle is in radians.
    assertEquals(Math.toRadians(10), _model._view.baseline.angle, 1e-9);
    assertEquals(50, _model.m2, 1e-9);
    // y1 = 100·sin 10° ≈ 17.36, shown as 17.4, and 50·17.36 ≈ 868.2 gives the potential energy.
    assertTrue(texts(_model._view.Frame).containsAll(List.of("y1=17.4", "y2=-17.4",
        "potential energy m2g*(y2-y)=-868.2,  m1g*(y1-y)=868.2")));
    // With the pivot moved to x = 30, the beam's y becomes -30·tan 15°, and the arrow F must
    // follow it exactly.
    _model.x = 30;
    move(_model._view.cta, -20, 20, 15);
    assertEquals(-30*Math.tan(Math.toRadians(15)), _model._view.baseline.y, 1e-9);
    assertEquals(_model._view.baseline.y, _model._view.ArrowF.y, 0);
  }

  @Test
  public void changingF1ChangesF2() throws Exception {
    balanced _model = new balanced(new String[0]);
    move(_model._view.m1, 10, 100, 80);
    // The arms are equal (±100), so F2 follows F1 to 80.
    assertEquals(80, _model.m2, 1e-9);
    // The particle's width is 2·√80; that is, its width grows with the square root of the mass.
    assertEquals(2*Math.sqrt(80), _model._view.Particle.sizex, 1e-9);
    assertTrue(texts(_model._view.Frame).containsAll(List.of("F1=80.0g", "F2=80.0g", "F1=m1g=80.0", "F2=m2g=80.0")));
  }

  @Test
  public void resetButtonRestoresTheStart() throws Exception {
    balanced _model = new balanced(new String[0]);
    move(_model._view.x1, 5, 100, 50);
    move(_model._view.cta, -20, 20, 10);
    SwingUtilities.invokeAndWait(() -> _model._view.reset.doClick());
    assertTrue(texts(_model._view.Frame).containsAll(List.of(START)));
    // The slider is back at its maximum, which stands for x1 = 100 at the top of the 5..100 range.
    assertEquals(_model._view.x1.getMaximum(), _model._view.x1.getValue());
    assertEquals(0, _model._view.baseline.angle, 0);
  }

  @Test
  public void sliderMovedByTheViewFiresNothing() throws Exception {
    balanced _model = new balanced(new String[0]);
    // While updating is off, slider moves reach neither the variable nor the listeners, so l1
    // stays at 100.
    _model._view.setUpdateSimulation(false);
    move(_model._view.x1, 5, 100, 50);
    assertEquals(100, _model.l1, 0);
    _model._view.setUpdateSimulation(true);
    _model.l1 = 50;
    // The test expects a plain update to leave m2 at 50 even after l1 was changed in code.
    _model._simulation.update();
    assertEquals(50, _model.l1, 0);
    assertEquals(50, _model.m2, 1e-9);
  }

  @Test
  public void closingTheWindowEndsTheProgram() throws Exception {
    balanced _model = new balanced(new String[0]);
    _model._simulation.play();
    List<Integer> _exits = new ArrayList<Integer>();
    // Every other permission is allowed. An exit is recorded and refused with an exception, so the
    // test JVM keeps running.
    System.setSecurityManager(new SecurityManager() {
      public void checkPermission(java.security.Permission _permission) { }
      public void checkExit(int _status) { _exits.add(_status); throw new SecurityException(); }
    });
    try { _model._view.Frame.dispatchEvent(new WindowEvent((Window) _model._view.Frame, WindowEvent.WINDOW_CLOSING)); }
    catch (SecurityException exc) { }
    finally { System.setSecurityManager(null); }
    // Exactly one exit, with status 0, is expected.
    assertEquals(List.of(0), _exits);
    assertTrue(_model._simulation.isPaused());
    assertFalse(_model._view.Frame.isDisplayable());
    assertNull(_model.bx);
  }

  @Test
  public void startOptionsSetTheLookAndFeel() throws Exception {
    // The current look and feel is kept so the finally block can restore it for other tests.
    String _default = UIManager.getLookAndFeel().getClass().getName();
    // `main` must still start when these two properties cannot be used.
    System.setProperty("screen", "none");
    System.setProperty("jnlp.codebase", "not a url");
    try {
      balanced.main(new String[] { "-_lookAndFeel", "nimbus", "-_doNotDecorateWindows" });
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      assertFalse(JFrame.isDefaultLookAndFeelDecorated());
      assertEquals(new java.awt.Point(66, 8), visibleFrame("Frame").getLocation());
      balanced.main(new String[] { "-_decorateWindows", "-_lookAndFeel", "javax.swing.plaf.metal.MetalLookAndFeel" });
      assertEquals("Metal", UIManager.getLookAndFeel().getName());
      assertTrue(JFrame.isDefaultLookAndFeelDecorated());
      // An unknown look-and-feel name leaves the previous one, Metal, in place.
      balanced.main(new String[] { "-_lookAndFeel", "NoSuchLook" });
      assertEquals("Metal", UIManager.getLookAndFeel().getName());
    }
    finally {
      // These are global settings, so each one is undone here whatever the outcome.
      System.clearProperty("screen");
      System.clearProperty("jnlp.codebase");
      JFrame.setDefaultLookAndFeelDecorated(false);
      UIManager.setLookAndFeel(_default);
    }
  }

  @Test
  public void playPauseRunsTheLoop() throws Exception {
    balanced _model = new balanced(new String[0]);
    // `playpause` toggles the loop, and the label names the next action.
    _model.playpause();
    assertTrue(_model._simulation.isPlaying());
    assertEquals("pause", _model.label);
    _model.m1 = 70;
    // m1 is changed without the view; the running loop must show it within this wait.
    Thread.sleep(300);
    assertTrue(texts(_model._view.DrawingPanel).contains("F1=70.0g"));
    _model.playpause();
    assertTrue(_model._simulation.isPaused());
    assertEquals("play", _model.label);
  }

  @Test
  public void localeTranslatesAndReinitializes() throws Exception {
    balanced _model = new balanced(new String[0]);
    _model.m1 = 80;
    // Changing the locale re-initializes the model, so m2 is rebalanced to the current m1 of 80.
    _model.locale("en");
    assertEquals(80, _model.m2, 1e-9);
    assertEquals("reset", _model._view.reset.getText());
    _model.locale("zh_tw");
    assertEquals("重設", _model._view.reset.getText());
    assertTrue(_model._view.Text.text.startsWith("位能"));
    assertTrue(_model._view.Text2.text.startsWith("力矩"));
  }

  @Test
  public void introPageOpensFromTheDrawingPanelMenu() throws Exception {
    balanced _model = new balanced(new String[0]);
    DrawingPanel2D _panel = _model._view.DrawingPanel;
    // A right-button press marked as the popup trigger opens the drawing panel's menu.
    SwingUtilities.invokeAndWait(() -> _panel.dispatchEvent(new MouseEvent(_panel, MouseEvent.MOUSE_PRESSED,
        0, MouseEvent.BUTTON3_DOWN_MASK, 20, 20, 1, true, MouseEvent.BUTTON3)));
    // The open popup menu is the first element of the current selection path.
    JPopupMenu _menu = (JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0];
    JMenuItem _item = (JMenuItem) _menu.getComponent(0);
    assertEquals("Intro Page", _item.getText());
    SwingUtilities.invokeAndWait(() -> _item.doClick());
    JFrame _page = visibleFrame("Intro Page");
    assertEquals(new java.awt.Dimension(563, 381), _page.getSize());
    JEditorPane _pane = (JEditorPane) ((javax.swing.JScrollPane) _page.getContentPane().getComponent(0)).getViewport().getView();
    // The page loads asynchronously, so this polls for up to 50 × 100 ms = 5 s.
    for (int i = 0; i<50 && !_pane.getText().contains("lever"); i++) Thread.sleep(100);
    assertTrue(_pane.getText().contains("lever"));
  }

  @Test
  public void appletShowsTheViewInItsHost() throws Exception {
    // AppletHost is in the unnamed package, which a named package cannot import, so it is reached
    // by reflection.
    Class.forName("AppletHost").getMethod("main", String[].class)
        .invoke(null, (Object) new String[] { "users.ntnu.fkh.balanced_pkg.balancedApplet" });
    JFrame _host = visibleFrame("Frame");
    balancedApplet _applet = (balancedApplet) _host.getContentPane().getComponent(0);
    balanced _model = (balanced) _applet._model;
    // The model's own window stays hidden, because its content is shown inside the applet.
    assertFalse(_model._view.Frame.isVisible());
    assertTrue(texts(_applet).containsAll(List.of(START)));
    move(_model._view.x1, 5, 100, 50);
    assertEquals(25, _model.m2, 1e-9);
    _applet._reset();
    assertEquals(50, _model.m2, 1e-9);
    _model.m1 = 80;
    // `_initialize` keeps m1 = 80 and rebalances m2 to it.
    _applet._initialize();
    assertEquals(80, _model.m2, 1e-9);
    // Closing the host stops and destroys the applet, which pauses the loop and frees the model.
    _host.dispatchEvent(new WindowEvent(_host, WindowEvent.WINDOW_CLOSING));
    assertTrue(_model._simulation.isPaused());
    assertNull(_model.bx);

    balancedApplet _alone = new balancedApplet();
    // Every method of this stub returns null, so the applet has no codebase and no parameters, yet
    // `init` must still build the view.
    _alone.setStub((java.applet.AppletStub) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] { java.applet.AppletStub.class }, (_proxy, _method, _args) -> null));
    _alone.init();
    assertTrue(texts(_alone).containsAll(List.of(START)));
  }
}
