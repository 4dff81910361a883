// Stand-in for the Jahia host.
package org.jahia.services.search;

import java.util.HashMap;
import java.util.Map;

public class SearchManager {

  private Map handlers = new HashMap();

  public void addSearchHandler(String searchType, SearchHandler handler) {
    handlers.put(searchType, handler);
  }

  public SearchHandler getSearchHandler(String searchType) {
    return (SearchHandler) handlers.get(searchType);
  }
}
