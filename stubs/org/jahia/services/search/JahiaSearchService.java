// Stand-in for the Jahia host.
package org.jahia.services.search;

public class JahiaSearchService {

  private SearchManager searchManager = new SearchManager();

  public SearchManager getSearchManager() {
    return searchManager;
  }
}
