// Stand-in for the tool library's ResourceLoader: finds resources under its search paths.
package org.opensourcephysics.tools;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<String>();

  public static void addSearchPath(String _path) {
    if (_path != null && !searchPaths.contains(_path)) searchPaths.add(_path);
  }

  /**
   * The first place that holds the named resource: under a search path (on the class path, a
   * folder or a URL), else on the class path itself; null when there is none.
   */
  public static URL getResource(String _name) {
    ClassLoader _loader = ResourceLoader.class.getClassLoader();
    for (String _path : searchPaths) {
      String _full = _path.endsWith("/") ? _path+_name : _path+"/"+_name;
      URL _url = _loader.getResource(_full);
      try {
        if (_url == null && new File(_full).isFile()) _url = new File(_full).toURI().toURL();
        if (_url == null) {
          _url = new URL(_full);
          _url.openStream().close();
        }
        return _url;
      }
      catch (IOException exc) { }
    }
    return _loader.getResource(_name);
  }
}
