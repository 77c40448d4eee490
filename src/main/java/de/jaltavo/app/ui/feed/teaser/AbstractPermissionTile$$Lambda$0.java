/*
 * Click listener that forwards each click, with the clicked view, to the held
 * AbstractPermissionTile's onAcceptClick.
 */
package de.jaltavo.app.ui.feed.teaser;

import android.view.View;

final /* synthetic */ class AbstractPermissionTile$$Lambda$0 implements View.OnClickListener {
    private final AbstractPermissionTile arg$1;

    AbstractPermissionTile$$Lambda$0(AbstractPermissionTile abstractPermissionTile) {
        this.arg$1 = abstractPermissionTile;
    }

    @Override
    public void onClick(View view) {
        this.arg$1.onAcceptClick(view);
    }
}
