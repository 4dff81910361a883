// Stand-in for the Jahia host.
package org.jahia.services.search;

import org.jahia.data.search.JahiaSearchResult;
import org.jahia.exceptions.JahiaException;
import org.jahia.params.ProcessingContext;

public abstract class JahiaSearcher {

  /**
   * Keeps nothing, unlike Jahia's searcher.
   */
  public void setQuery(String query) {
  }

  public abstract JahiaSearchResult search(String query, ProcessingContext context) throws JahiaException;
}
