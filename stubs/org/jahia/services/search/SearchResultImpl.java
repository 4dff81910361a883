// Stand-in for the Jahia host.
package org.jahia.services.search;

import org.jahia.data.search.JahiaSearchResult;

public class SearchResultImpl extends JahiaSearchResult implements SearchResult {
}
