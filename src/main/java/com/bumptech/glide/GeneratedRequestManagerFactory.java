/*
 * Supplies Glide's RequestManagerRetriever with request managers of the app's own GlideRequests
 * type instead of the plain RequestManager.
 */
package com.bumptech.glide;

import android.content.Context;
import android.support.annotation.NonNull;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import de.jaltavo.app.ui.util.GlideRequests;

/**
 * Written by hand in place of the factory Glide's annotation processor generates: it makes the
 * app's GlideRequests the request manager, so the casts in GlideApp hold.
 */
final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
  @Override
  @NonNull
  public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
    // Called once for each lifecycle the retriever tracks, so every scope gets its own
    // GlideRequests bound to that lifecycle and tree node.
    return new GlideRequests(glide, lifecycle, treeNode, context);
  }
}
