// Stand-in for the Jahia host.
package org.jahia.registries;

import org.jahia.services.containers.JahiaContainersService;
import org.jahia.services.search.JahiaSearchService;

public class ServicesRegistry {

  private static final ServicesRegistry instance = new ServicesRegistry();

  private JahiaContainersService containersService = new JahiaContainersService();
  private JahiaSearchService searchService = new JahiaSearchService();

  public static ServicesRegistry getInstance() {
    return instance;
  }

  public JahiaContainersService getJahiaContainersService() {
    return containersService;
  }

  public JahiaSearchService getJahiaSearchService() {
    return searchService;
  }
}
