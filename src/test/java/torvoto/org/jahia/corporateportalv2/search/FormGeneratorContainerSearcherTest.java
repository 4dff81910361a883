/*
 * Checks FormGeneratorContainerSearcher's results on the content the example class builds. Reading
 * its CONTEXT loads that class, whose static setup fills the shared registry once, and no test
 * adds content. The helpers build searchers by the people list's id or by list name, with an empty
 * query, a null load request and "team" as field name.
 */
package torvoto.org.jahia.corporateportalv2.search;

import junit.framework.TestCase;

import org.jahia.params.ProcessingContext;

// on the example's content: people Ann red, Bob blue, Cid red; projects Annals blue, Website red
public class FormGeneratorContainerSearcherTest extends TestCase {

  static final ProcessingContext CONTEXT = FormGeneratorContainerSearcherExample.CONTEXT;

  static String search(FormGeneratorContainerSearcher searcher, String query) throws Exception {
    // Joining with "" uses List.toString, giving strings such as "[Ann, Cid]".
    return "" + FormGeneratorContainerSearcherExample.titles(searcher.search(query, CONTEXT).results());
  }

  static FormGeneratorContainerSearcher byId() {
    return new FormGeneratorContainerSearcher(FormGeneratorContainerSearcherExample.PEOPLE, "", null, "team");
  }

  static FormGeneratorContainerSearcher byName(String list) throws Exception {
    return new FormGeneratorContainerSearcher(list, CONTEXT, "", null, "team");
  }

  public void testSearchByListIdSearchesAgainForTheHitsFieldValues() throws Exception {
    // "ANN" matches only Ann's title, and Ann's team is red; the expected titles are the two red
    // people, Ann and Cid.
    assertEquals("[Ann, Cid]", search(byId(), "ANN"));
  }

  public void testSearchByListNameOnThePage() throws Exception {
    assertEquals("[Ann, Cid]", search(byName("people"), "cid"));
  }

  public void testSearchContainerIdsGivesTheHitsFieldValues() throws Exception {
    // "bob ann" hits Ann and Bob in container order, so their teams come out as "red blue ", with
    // a space after each.
    assertEquals("red blue ", byName("people").searchContainerIds("bob ann", CONTEXT));
    assertEquals("red ", byId().searchContainerIds("cid", CONTEXT));
  }

  public void testDoSearchAddsEachHandlersHitsInOrder() throws Exception {
    // Handlers run in this order: "ann" is inside "Annals" in projects, then matches Ann in
    // people, even though the searcher was built on people.
    String[] searchTypes = {"projects", "people"};
    assertEquals("[Annals, Ann]", "" + FormGeneratorContainerSearcherExample.titles(
        byName("people").doSearch("ann", searchTypes, CONTEXT).results()));
  }

  public void testUnknownListOrNoFirstHitsFindNothing() throws Exception {
    FormGeneratorContainerSearcher unknown = byName("nowhere");
    assertEquals(0, unknown.getCtnListID());
    assertEquals("[]", search(unknown, "ann"));
    // "zed" is in no field, so there is no first hit.
    assertEquals("[]", search(byName("people"), "zed"));
  }

  public void testNullLoadRequestGivesNoCodesUntilOneHasLocales() throws Exception {
    FormGeneratorContainerSearcher searcher = byName("people");
    assertTrue(searcher.getLanguageCodes().isEmpty());
    searcher.setLoadRequest(CONTEXT.getEntryLoadRequest());
    // fr_FR is the toString form of Locale.FRANCE.
    assertEquals("[en, fr_FR]", "" + searcher.getLanguageCodes());
  }
}
