// Stand-in for the Jahia host.
package org.jahia.services.search;

import org.jahia.exceptions.JahiaException;
import org.jahia.services.version.EntryLoadRequest;

// here a container search over one list
public class SearchHandler {

  private int ctnListID;

  public SearchHandler(int ctnListID) {
    this.ctnListID = ctnListID;
  }

  public void search(String query, SearchResult result) throws JahiaException {
    ContainerSearcher searcher = new ContainerSearcher(ctnListID, query, EntryLoadRequest.CURRENT);
    result.results().addAll(searcher.search(query, null).results());
  }
}
