package de.jaltavo.core.util;

import android.support.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * A list that keeps weak references of their items.
 * <p>This means that: if nothing else holds on to references that are added to this list, the garbage collector
 * can delete these items and the reference inside this list disappears.
 * <p>So if a reference disappears, the size of the list also decreases.
 * This list is not thread safe.
 *
 * @param <T> the type of items in this list.
 */
public class WeakList<T> extends AbstractList<T> {

  private ArrayList<WeakReference<T>> references;

  public WeakList() {
    references = new ArrayList<>();
  }

  @Override
  public void add(int index, T element) {
    references.add(index, new WeakReference<>(element));
  }

  @Override
  public Iterator<T> iterator() {
    return new WeakListIterator();
  }

  @Override
  public int size() {
    // Purging first means the count excludes items that have already been collected, so size()
    // changes the backing list.
    removeClearedReferences();
    return references.size();
  }

  @Nullable
  @Override
  public T get(int index) {
    // Returns null if the item was collected since the last purge; indices follow the backing
    // list, which only size() compacts.
    return references.get(index).get();
  }

  /**
   * Removes all entries whose referenced items have already been garbage collected.
   */
  private void removeClearedReferences() {
    for (Iterator<WeakReference<T>> iterator = references.iterator(); iterator.hasNext(); ) {
      WeakReference<T> reference = iterator.next();
      if (reference.get() == null) {
        iterator.remove();
      }
    }
  }

  /**
   * Iterates by index up to a size fixed at creation. An item collected during iteration comes
   * back as null.
   */
  private class WeakListIterator implements Iterator<T> {

    private int cursor;
    private int size;

    public WeakListIterator() {
      // Calling size() here purges cleared entries, so the snapshot starts from live items only.
      this.size = size();
      cursor = 0;
    }

    @Override
    public boolean hasNext() {
      return cursor < size;
    }

    @Nullable
    @Override
    public T next() {
      return WeakList.this.get(cursor++);
    }

    @Override
    public void remove() {
      // Removal through the iterator is not supported.
      throw new UnsupportedOperationException();
    }

  }
}
