/*
 * Runs a two-stage container search. A first search over one container list finds matching
 * containers. The value of one named field is read from each hit and joined with spaces, and that
 * text becomes the query of a second search. The constructors fix the list (by id, or by a name
 * resolved on the current page), the load request and the field name. searchContainerIds returns
 * only the joined text, while search runs both stages against ctnListID; doSearch instead feeds
 * one query to a search handler for each requested type, all writing into a single result.
 */
package torvoto.org.jahia.corporateportalv2.search;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jahia.data.search.JahiaSearchHit;
import org.jahia.data.search.JahiaSearchResult;
import org.jahia.exceptions.JahiaException;
import org.jahia.params.ProcessingContext;
import org.jahia.registries.ServicesRegistry;
import org.jahia.services.containers.ContentContainer;
import org.jahia.services.search.ContainerSearcher;
import org.jahia.services.search.JahiaSearcher;
import org.jahia.services.search.SearchResult;
import org.jahia.services.search.SearchResultImpl;
import org.jahia.services.version.EntryLoadRequest;

public class FormGeneratorContainerSearcher extends JahiaSearcher {

  private static final org.apache.log4j.Logger
  logger = org.apache.log4j.Logger.getLogger(FormGeneratorContainerSearcher.class);
  
  private String fieldName;
  private EntryLoadRequest loadRequest;
  private int ctnListID;
  private int siteId ;
  private int containerLevel;
  private String containerListName;
  private List languageCodes;

  /**
   * Fields are reset to defaults first, so a null loadReq leaves EntryLoadRequest.CURRENT in
   * place; the id is taken as given, with no lookup.
   */
  public FormGeneratorContainerSearcher(int ctnListID, String query, EntryLoadRequest loadReq, String containerFieldName) {
    this.loadRequest = EntryLoadRequest.CURRENT;
    this.ctnListID   = 0;
    this.siteId      = -1;
    this.containerLevel = 0;
    this.languageCodes  = new ArrayList();

    setCtnListID(ctnListID);
    if ( loadReq != null  ){
        setLoadRequest(loadReq);
    }
    setQuery(query);
    fieldName = containerFieldName ;
  }

    public FormGeneratorContainerSearcher(String containerListName, ProcessingContext context,
                                        String query, EntryLoadRequest pLoadReq,
                                        String containerFieldName) throws JahiaException {
        this.loadRequest = EntryLoadRequest.CURRENT;
        this.ctnListID   = 0;
        this.siteId      = -1;
        this.containerLevel = 0;
        this.languageCodes  = new ArrayList();
        if ( containerListName != null ){
            org.jahia.services.containers.JahiaContainersService mgr = ServicesRegistry.getInstance().
                    getJahiaContainersService();
            // The name is resolved against the context's current page, so the same name used from
            // another page can give a different id.
            int _containerListID = mgr.getContainerListID(containerListName,
                    context.getPage().getID());
            // A return of -1 means no such list on this page, and ctnListID then stays 0.
            if (_containerListID != -1) {
                setCtnListID(_containerListID);
            }
        }
        setQuery(query);
        if ( pLoadReq != null ){
            setLoadRequest(pLoadReq);
        }
        // Keeping the name makes searchContainerIds search by site and name rather than by
        // ctnListID.
        this.containerListName = containerListName;
        fieldName = containerFieldName;
    }

  /**
   * Returns the chosen field's value from every hit, each followed by a space: two hits with
   * values a and b give "a b ", and no hits give an empty string.
   */
  public String searchContainerIds(String query, ProcessingContext context) throws JahiaException
  {
      // Built by name, it searches the site's lists of that name; built by id, ctnListID.
      ContainerSearcher searcher=containerListName == null ? new ContainerSearcher(ctnListID, query, loadRequest)
          : new ContainerSearcher(context.getSiteID(),
						       containerListName, query,
						       loadRequest
						       );
      JahiaSearchResult sr = searcher.search(query, context);
      Iterator iterResults = sr.results().iterator();
      StringBuffer query2 = new StringBuffer();
      ContentContainer container;
      org.jahia.data.containers.JahiaContainer jahiaContainer;
      // A ClassNotFoundException while loading a hit ends the loop; it is logged and the values
      // gathered so far are still returned.
      try {
          while (iterResults.hasNext()) {
              container = (ContentContainer) ContentContainer.getInstance(((JahiaSearchHit)iterResults.next()).getSearchHitObjectKey());
              // The container is loaded with the context's own load request, not this searcher's
              // loadRequest, which governs only the first search.
              jahiaContainer = container.getJahiaContainer(context, context.getEntryLoadRequest());
              query2.append(jahiaContainer.getFieldValue(fieldName));
              query2.append(" ");
          }
      } catch (ClassNotFoundException ex) {
          logger.error("Error in searchContainerIds", ex);
      }
      
      return query2.toString();
  }
    
    /**
     * public JahiaSearchResult search(String query, ProcessingContext context)
     * throws JahiaException
     *
     * @param query to search
     * @param context used for the search
     * @return the JahiaSearchResult for the query
     * @exception JahiaException
     */
    public JahiaSearchResult search(String query, ProcessingContext context)
    throws JahiaException {
        // Unlike searchContainerIds, this always searches by ctnListID, even when the searcher was
        // built from a list name.
        ContainerSearcher searcher = new ContainerSearcher(ctnListID, query,loadRequest
        );
        JahiaSearchResult sr = searcher.search(query, context);
        Iterator iterResults = sr.results().iterator();
        StringBuffer query2 = new StringBuffer();
        ContentContainer container;

        org.jahia.data.containers.JahiaContainer jahiaContainer;
        // A ClassNotFoundException ends this loop early, and the second stage then runs on
        // whatever values were collected before it.
        try {
            while (iterResults.hasNext()) {
                container = (ContentContainer) ContentContainer.getInstance(((JahiaSearchHit)iterResults.next()).getSearchHitObjectKey());
                jahiaContainer = container.getJahiaContainer(context, context.getEntryLoadRequest());
                query2.append(jahiaContainer.getFieldValue(fieldName));
                query2.append(" ");
            }
        } catch (ClassNotFoundException ex) {
        logger.error("Error in search", ex);
        }

        // The same searcher, and so the same list, runs the second stage with the joined field
        // values as its query; the first result is discarded.
        return searcher.search(query2.toString(), context);
    }

    /**
     * Every handler adds into the one result object, so hits from all requested types accumulate;
     * an empty searchTypes array returns an empty result.
     */
    protected SearchResult doSearch(String query, String[] searchTypes, ProcessingContext context) throws JahiaException
    {
        SearchResultImpl result=new SearchResultImpl();
        ServicesRegistry registry =ServicesRegistry.getInstance();
        for (int i = 0; i < searchTypes.length; i++) {
            registry.getJahiaSearchService().getSearchManager().getSearchHandler(searchTypes[i])
                .search(query, result);
        }
        return result;
    }

  public String getFieldName() {
    return fieldName;
  }

  public void setFieldName(String fieldName) {
    this.fieldName = fieldName;
  }

  public EntryLoadRequest getLoadRequest() {
    return loadRequest;
  }

  public void setLoadRequest(EntryLoadRequest pLoadRequest) {
    this.loadRequest = pLoadRequest;
  }

  public int getCtnListID() {
    return ctnListID;
  }

  public void setCtnListID(int ctnListID) {
    this.ctnListID = ctnListID;
  }

  public int getSiteId() {
    return siteId;
  }

  public void setSiteId(int siteId) {
    this.siteId = siteId;
  }

  public int getContainerLevel() {
    return containerLevel;
  }

  public void setContainerLevel(int containerLevel) {
    this.containerLevel = containerLevel;
  }


  /**
   * The derived list is cached in languageCodes; if the load request has no locales, the cached
   * list is empty and derivation repeats on the next call.
   */
  public List getLanguageCodes() {
    if ( languageCodes == null || languageCodes.isEmpty() ){
      // derive the language codes from the load request's locales
      List localeList = loadRequest.getLocales();
      List newList = new ArrayList();
      if ( localeList != null ){
        Iterator localeIt = localeList.iterator();
        while ( localeIt.hasNext() ){
          newList.add(localeIt.next().toString());
        }
      }
      languageCodes = newList;
    }
    return languageCodes;
  }

  /**
   * A non-empty list set here is returned as is by getLanguageCodes, while null or an empty list
   * makes the next get derive codes from the load request.
   */
  public void setLanguageCodes(List languageCodes) {
    this.languageCodes = languageCodes;
  }


}
