package de.jaltavo.app.ui.onlineshopping;

import de.jaltavo.app.PBGraph;
import de.jaltavo.app.ui.onlineshopping.list.AbstractOnlineShoppingListFragment;

/**
 * The subclass of {@link AbstractOnlineShoppingListFragment} which implements the
 * injecting of PBGraph.
 */
public class OnlineShoppingListFragment extends AbstractOnlineShoppingListFragment {

  /**
   * The concrete subclass supplies the graph injection for its own type.
   */
  @Override
  protected void injectGraph(PBGraph pbGraph) {
    pbGraph.inject(this);
  }
}
