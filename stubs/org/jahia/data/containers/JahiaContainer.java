// Stand-in for the Jahia host.
package org.jahia.data.containers;

import java.util.Map;

public class JahiaContainer {

  private Map fields;

  public JahiaContainer(Map fields) {
    this.fields = fields;
  }

  public String getFieldValue(String name) {
    return (String) fields.get(name);
  }
}
