/*
 * Abstract RecyclerView scroll listener that adds no members of its own.
 */
package de.jaltavo.core.ui.listener;

import android.support.v7.widget.RecyclerView;

public abstract class RecyclerEndlessScrollListener extends RecyclerView.OnScrollListener {
}
