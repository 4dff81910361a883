// Stand-in for the Jahia host.
package org.jahia.params;

import org.jahia.services.pages.JahiaPage;
import org.jahia.services.version.EntryLoadRequest;

public class ProcessingContext {

  private int siteID;
  private JahiaPage page;
  private EntryLoadRequest entryLoadRequest;

  public ProcessingContext(int siteID, int pageID, EntryLoadRequest entryLoadRequest) {
    this.siteID = siteID;
    this.page = new JahiaPage(pageID);
    this.entryLoadRequest = entryLoadRequest;
  }

  public int getSiteID() {
    return siteID;
  }

  public JahiaPage getPage() {
    return page;
  }

  public EntryLoadRequest getEntryLoadRequest() {
    return entryLoadRequest;
  }
}
