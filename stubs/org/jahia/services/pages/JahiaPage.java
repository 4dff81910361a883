// Stand-in for the Jahia host.
package org.jahia.services.pages;

public class JahiaPage {

  private int id;

  public JahiaPage(int id) {
    this.id = id;
  }

  public int getID() {
    return id;
  }
}
