package de.jaltavo.app.ui.widget;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.util.AttributeSet;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;

import de.jaltavo.app.R;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Reports children of its single content ViewGroup as they enter or leave the visible area, on
 * scroll, layout and app bar offset changes.
 */
public class VisibilityScrollView extends NestedScrollView
        implements AppBarLayout.OnOffsetChangedListener {
    private AppBarLayout appBarLayout;

    public interface IOnChildViewVisibilityChangedListener {
        void onChildViewVisibilityChanged(int index, View view, boolean visible);
    }

    /**
     * Indices of children last reported visible. A child is reported visible again only after it
     * has been reported hidden.
     */
    private Set<Integer> visibleChildIndices = new HashSet<>();
    private IOnChildViewVisibilityChangedListener childVisibilityListener;

    public void setOnChildViewVisibilityChangedListener(IOnChildViewVisibilityChangedListener listener) {
        childVisibilityListener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // The content may have changed its layout, so the visible children are
        // checked again against the current scroll position.
        // Children that are no longer visible are reported hidden, and only newly visible
        // children are reported visible.
        updateVisibleChildren(getScrollY());
    }

    private void updateVisibleChildren(int top) {
        // Assumes the single child is a ViewGroup.
        ViewGroup root = (ViewGroup) getChildAt(0);
        int childCount = root.getChildCount();

        if (0 == childCount) {
            return;
        }

        // A child counts as visible when its span overlaps [top, bottom], edges included. For
        // example, top 300 and height 1000 give bottom 1300, so a child at 1250..1400 is visible.
        int bottom = top + getHeight();

        int first = 0;
        int last = childCount - 1;
        int mid;

        int foundPos = -1;
        // Drop the previously visible children that are no longer visible and remember
        // the first one that still is.
        Iterator<Integer> it = visibleChildIndices.iterator();

        while (it.hasNext()) {
            mid = it.next();

            View midChild = root.getChildAt(mid);
            if (null == midChild) {
                // View was removed or so...
                continue;
            }

            int midTop = midChild.getTop();
            int midBottom = midChild.getBottom();

            if ((midTop <= bottom) && (midBottom >= top)) {
                // Visible
                if (-1 == foundPos) {
                    foundPos = mid;
                }
            } else {
                // Now not visible
                if (null != childVisibilityListener) {
                    childVisibilityListener.onChildViewVisibilityChanged(mid, midChild, false);
                }
                it.remove();
            }
        }

        // Couldn't found the first? check if it's the first child
        if (-1 == foundPos) {
            View firstChild = root.getChildAt(first);
            int firstTop = firstChild.getTop();
            int firstBottom = firstChild.getBottom();

            if ((firstTop <= bottom) && (firstBottom >= top)) {
                foundPos = first;
            } else {
                // Still no clue, now check if it's the last child
                View lastChild = root.getChildAt(last);
                int lastTop = lastChild.getTop();
                int lastBottom = lastChild.getBottom();

                if ((lastTop <= bottom) && (lastBottom >= top)) {
                    foundPos = first;
                }
            }

            // Binary search over all children; this assumes the children are laid out
            // in order from top to bottom.
            if (-1 == foundPos) {
                do {
                    // Example: 10 children start with first 0 and last 9, giving mid 4. The search
                    // stops once first and last are adjacent.
                    mid = (first + last) / 2;

                    View midChild = root.getChildAt(mid);
                    int midTop = midChild.getTop();
                    int midBottom = midChild.getBottom();

                    if ((midTop <= bottom) && (midBottom >= top)) {
                        // Visible, stop here
                        foundPos = mid;
                        break;
                    } else if (last - first <= 1) {
                        // Not found!
                        return;
                    } else if (midBottom < top) {
                        // This child lies above the viewport, so the search continues with higher
                        // indices.
                        first = mid;
                    } else {
                        last = mid;
                    }
                } while (true); // Keep looping until we find the element or last-first<=1
            }
        }

        // Walk down and up from the found position and report newly visible children

        for (int aux = foundPos; aux < childCount; aux++) {
            View auxChild = root.getChildAt(aux);

            int auxTop = auxChild.getTop();
            int auxBottom = auxChild.getBottom();

            if ((auxTop <= bottom) && (auxBottom >= top)) {
                if (!visibleChildIndices.contains(aux)) {
                    visibleChildIndices.add(aux);
                    if (null != childVisibilityListener) {
                        childVisibilityListener.onChildViewVisibilityChanged(aux, auxChild, true);
                    }
                }
            }
        }

        // Like the loop above, this scans every remaining index on its side rather than stopping
        // at the first hidden child.
        for (int aux = foundPos - 1; aux >= 0; aux--) {
            View auxChild = root.getChildAt(aux);

            int auxTop = auxChild.getTop();
            int auxBottom = auxChild.getBottom();

            if ((auxTop <= bottom) && (auxBottom >= top)) {
                if (!visibleChildIndices.contains(aux)) {
                    visibleChildIndices.add(aux);
                    if (null != childVisibilityListener) {
                        childVisibilityListener.onChildViewVisibilityChanged(aux, auxChild, true);
                    }
                }
            }
        }
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        updateVisibleChildren(y);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        updateVisibleChildren(getScrollY());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The app bar is looked up by id anywhere in the window. Without one, only scrolling and
        // layout trigger updates.
        appBarLayout = (AppBarLayout) getRootView().findViewById(R.id.id_appbar);
        if (null != appBarLayout) {
            appBarLayout.addOnOffsetChangedListener(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering stops the app bar from keeping a reference to this view after detach.
        if (null != appBarLayout) {
            appBarLayout.removeOnOffsetChangedListener(this);
        }
    }

    protected VisibilityScrollView() {
        super(null);
    }

    public VisibilityScrollView(Context context) {
        super(context);
    }

    public VisibilityScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
