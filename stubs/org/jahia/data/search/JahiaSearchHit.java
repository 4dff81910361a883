// Stand-in for the Jahia host.
package org.jahia.data.search;

public class JahiaSearchHit {

  private String objectKey;

  public JahiaSearchHit(String objectKey) {
    this.objectKey = objectKey;
  }

  public String getSearchHitObjectKey() {
    return objectKey;
  }
}
