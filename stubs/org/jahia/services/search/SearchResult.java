// Stand-in for the Jahia host.
package org.jahia.services.search;

import java.util.List;

public interface SearchResult {

  List results();
}
