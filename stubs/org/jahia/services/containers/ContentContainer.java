// Stand-in for the Jahia host.
package org.jahia.services.containers;

import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;

import org.jahia.data.containers.JahiaContainer;
import org.jahia.params.ProcessingContext;
import org.jahia.registries.ServicesRegistry;
import org.jahia.services.version.EntryLoadRequest;

public class ContentContainer {

  String key;
  int ctnListID;
  private Map fields;

  ContentContainer(String key, int ctnListID, Map fields) {
    this.key = key;
    this.ctnListID = ctnListID;
    this.fields = fields;
  }

  public static ContentContainer getInstance(String key) throws ClassNotFoundException {
    return (ContentContainer) ServicesRegistry.getInstance().getJahiaContainersService().containers.get(key);
  }

  /**
   * Context and load request are ignored here; Jahia loads the container for the version and
   * languages they ask for.
   */
  public JahiaContainer getJahiaContainer(ProcessingContext context, EntryLoadRequest loadRequest) {
    return new JahiaContainer(fields);
  }

  // whether a field value holds any word of the query, in any case
  boolean holdsAny(String query) {
    StringTokenizer words = new StringTokenizer(query.toLowerCase());
    while (words.hasMoreTokens()) {
      String word = words.nextToken();
      Iterator values = fields.values().iterator();
      while (values.hasNext()) {
        if (values.next().toString().toLowerCase().indexOf(word) != -1) {
          return true;
        }
      }
    }
    return false;
  }
}
