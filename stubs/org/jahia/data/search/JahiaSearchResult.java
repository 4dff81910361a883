// Stand-in for the Jahia host.
package org.jahia.data.search;

import java.util.ArrayList;
import java.util.List;

public class JahiaSearchResult {

  private List results = new ArrayList();

  public List results() {
    return results;
  }
}
