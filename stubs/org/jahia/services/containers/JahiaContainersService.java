// Stand-in for the Jahia host.
package org.jahia.services.containers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jahia.data.search.JahiaSearchHit;
import org.jahia.data.search.JahiaSearchResult;

public class JahiaContainersService {

  private static class ContainerList {
    int siteID;
    int pageID;
    String name;
  }

  // a list's id is its place here plus one, so 0 names no list
  private List lists = new ArrayList();
  Map containers = new LinkedHashMap();

  public int addContainerList(int siteID, int pageID, String name) {
    ContainerList list = new ContainerList();
    list.siteID = siteID;
    list.pageID = pageID;
    list.name = name;
    lists.add(list);
    return lists.size();
  }

  public void addContainer(int ctnListID, Map fields) {
    String key = String.valueOf(containers.size());
    containers.put(key, new ContentContainer(key, ctnListID, fields));
  }

  public int getContainerListID(String name, int pageID) {
    for (int i = 0; i < lists.size(); i++) {
      ContainerList list = (ContainerList) lists.get(i);
      if (list.pageID == pageID && list.name.equals(name)) {
        return i + 1;
      }
    }
    return -1;
  }

  // hits in the list of that id, or in the lists of that name in that site
  public JahiaSearchResult search(int ctnListID, int siteID, String name, String query) {
    JahiaSearchResult result = new JahiaSearchResult();
    Iterator it = containers.values().iterator();
    while (it.hasNext()) {
      ContentContainer container = (ContentContainer) it.next();
      ContainerList list = (ContainerList) lists.get(container.ctnListID - 1);
      if ((container.ctnListID == ctnListID || list.siteID == siteID && list.name.equals(name))
          && container.holdsAny(query)) {
        result.results().add(new JahiaSearchHit(container.key));
      }
    }
    return result;
  }
}
