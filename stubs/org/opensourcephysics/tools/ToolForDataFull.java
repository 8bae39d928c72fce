// Stand-in for the tool library's full data tool.
package org.opensourcephysics.tools;

public class ToolForDataFull extends ToolForData {
}
