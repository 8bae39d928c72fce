// Stand-in for the simulation runtime's translator: translations come from the resource bundle
// named after the simulation's class, when one exists (none ships with this program).
package org.colos.ejs.library.utils;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class TranslatorUtilClass {
  private ResourceBundle bundle = null;

  public TranslatorUtilClass(Object _simulation) {
    try { bundle = ResourceBundle.getBundle(_simulation.getClass().getName()); }
    catch (MissingResourceException exc) { }
  }

  public String translateString(String _key, String _default) {
    if (bundle == null || !bundle.containsKey(_key)) return _default;
    return bundle.getString(_key);
  }
}
