/*
 * Builds two container lists in the shared stub registry and a search handler for each, then runs
 * FormGeneratorContainerSearcher built by list id and by list name. The static field and block run
 * at class load in text order, so people becomes list 1, with container keys 0 to 2, and projects
 * list 2, with keys 3 and 4, before main or the tests read them.
 */
package torvoto.org.jahia.corporateportalv2.search;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.jahia.data.search.JahiaSearchHit;
import org.jahia.params.ProcessingContext;
import org.jahia.registries.ServicesRegistry;
import org.jahia.services.containers.ContentContainer;
import org.jahia.services.search.SearchHandler;
import org.jahia.services.version.EntryLoadRequest;

/** Does the host's part, then runs each job. */
public class FormGeneratorContainerSearcherExample {

  /**
   * Site 1 and page 10 are where addList puts the lists, so a lookup by name on this context's
   * page finds them. Once this load request is set, getLanguageCodes reports its two locales.
   */
  static final ProcessingContext CONTEXT = new ProcessingContext(1, 10,
      new EntryLoadRequest(java.util.Arrays.asList(new Locale[] {Locale.ENGLISH, Locale.FRANCE})));
  static final int PEOPLE = addList("people", "Ann red Bob blue Cid red");

  static {
    addList("projects", "Annals blue Website red");
  }

  // a list on page 10 of site 1, and a search handler of its name
  static int addList(String name, String titlesAndTeams) {
    ServicesRegistry registry = ServicesRegistry.getInstance();
    int id = registry.getJahiaContainersService().addContainerList(1, 10, name);
    // Words alternate title then team; an odd count makes values[i + 1] run past the end and
    // throw.
    String[] values = titlesAndTeams.split(" ");
    for (int i = 0; i < values.length; i += 2) {
      // A fresh map for each container, since the containers service keeps this very map as the
      // container's fields.
      java.util.Map fields = new java.util.HashMap();
      fields.put("title", values[i]);
      fields.put("team", values[i + 1]);
      registry.getJahiaContainersService().addContainer(id, fields);
    }
    // Registered under the list name, so a search type such as "people" finds this handler through
    // the search manager.
    registry.getJahiaSearchService().getSearchManager().addSearchHandler(name, new SearchHandler(id));
    return id;
  }

  /**
   * Turns each hit's object key back into its container through the registry and reads its title,
   * keeping hit order; no hits give an empty list.
   */
  static List titles(List hits) throws Exception {
    List titles = new java.util.ArrayList();
    for (Iterator it = hits.iterator(); it.hasNext();) {
      String key = ((JahiaSearchHit) it.next()).getSearchHitObjectKey();
      titles.add(ContentContainer.getInstance(key).getJahiaContainer(CONTEXT, null).getFieldValue("title"));
    }
    return titles;
  }

  public static void main(String[] args) throws Exception {
    org.apache.log4j.BasicConfigurator.configure();
    // args[0] is the query and args[1] the field name; fewer arguments throw.
    String query = args[0];
    FormGeneratorContainerSearcher byId = new FormGeneratorContainerSearcher(PEOPLE, query, null, args[1]);
    FormGeneratorContainerSearcher byName = new FormGeneratorContainerSearcher("people", CONTEXT, query,
        CONTEXT.getEntryLoadRequest(), args[1]);
    System.out.println("1 by list id: " + titles(byId.search(query, CONTEXT).results()));
    System.out.println("2 by list name: " + titles(byName.search(query, CONTEXT).results()));
    System.out.println("3 field values: " + byName.searchContainerIds(query, CONTEXT));
    String[] searchTypes = {"people", "projects"};
    System.out.println("4 both lists: " + titles(byName.doSearch(query, searchTypes, CONTEXT).results()));
    System.out.println("5 language codes: " + byName.getLanguageCodes());
  }
}
