// Stand-in for the tool library's ToolForData: keeps the tool chosen for data; no data tool is
// opened here.
package org.opensourcephysics.tools;

public class ToolForData {
  private static ToolForData tool = null;

  public static void setTool(ToolForData _tool) { tool = _tool; }
}
