// Stand-in for the Jahia host.
package org.jahia.services.search;

import org.jahia.data.search.JahiaSearchResult;
import org.jahia.exceptions.JahiaException;
import org.jahia.params.ProcessingContext;
import org.jahia.registries.ServicesRegistry;
import org.jahia.services.version.EntryLoadRequest;

public class ContainerSearcher extends JahiaSearcher {

  private int ctnListID;
  private int siteID;
  private String containerListName;

  /**
   * Query and load request are dropped here, while Jahia's searcher keeps both for its search.
   */
  public ContainerSearcher(int ctnListID, String query, EntryLoadRequest loadRequest) {
    this.ctnListID = ctnListID;
  }

  public ContainerSearcher(int siteID, String containerListName, String query, EntryLoadRequest loadRequest) {
    this.siteID = siteID;
    this.containerListName = containerListName;
  }

  public JahiaSearchResult search(String query, ProcessingContext context) throws JahiaException {
    return ServicesRegistry.getInstance().getJahiaContainersService()
        .search(ctnListID, siteID, containerListName, query);
  }
}
