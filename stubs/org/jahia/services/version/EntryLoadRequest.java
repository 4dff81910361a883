// Stand-in for the Jahia host.
package org.jahia.services.version;

import java.util.List;

public class EntryLoadRequest {

  public static final EntryLoadRequest CURRENT = new EntryLoadRequest(null);

  private List locales;

  public EntryLoadRequest(List locales) {
    this.locales = locales;
  }

  public List getLocales() {
    return locales;
  }
}
