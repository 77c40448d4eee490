/*
 * Renders cluster markers as bitmaps. The constructor builds one content view from the
 * multi_profile layout over the pin background. makeClusterIcon puts a combined drawable of the
 * cluster's images into that view, renders it through IconGenerator and wraps the bitmap for the
 * map. The view and the generator are reused, so each call replaces the previous image before
 * rendering.
 */
package de.jaltavo.app.ui.storelocator;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.maps.android.ui.IconGenerator;

import de.jaltavo.app.R;
import de.jaltavo.core.ui.widget.MultiDrawable;

import java.util.List;

public class StoreClusterIconGenerator {
   private final IconGenerator iconGenerator;
   private final ImageView imageView;
   private final int clusterImageSize;
   private final int markerImageSize;

   public StoreClusterIconGenerator(Context context, Drawable pinMarker) {
      iconGenerator = new IconGenerator(context);

      View multiProfile = LayoutInflater.from(context).inflate(R.layout.multi_profile, null);
      // The content view takes the pin drawable's intrinsic width and height as its layout size
      // and reserves store_marker_anchor_offset pixels of bottom padding.
      multiProfile.setLayoutParams(new ViewGroup.LayoutParams(pinMarker.getIntrinsicWidth(), pinMarker.getIntrinsicHeight()));
      int markerPaddingBottom = (int) context.getResources().getDimension(R.dimen.store_marker_anchor_offset);
      multiProfile.setPadding(0, 0, 0, markerPaddingBottom);
      iconGenerator.setContentView(multiProfile);
      iconGenerator.setBackground(pinMarker);
      imageView = multiProfile.findViewById(R.id.image);
      clusterImageSize = (int) context.getResources().getDimension(R.dimen.store_marker_cluster_image);
      markerImageSize = (int) context.getResources().getDimension(R.dimen.store_marker_image);
   }

   public BitmapDescriptor makeClusterIcon(List<Drawable> list, int size) {
      MultiDrawable multiDrawable = new MultiDrawable(list, markerImageSize);
      multiDrawable.setBounds(0, 0, clusterImageSize, clusterImageSize);
      imageView.setImageDrawable(multiDrawable);
      // The cluster size is passed to makeIcon as text, while the drawable holds each image at
      // markerImageSize inside a clusterImageSize square.
      Bitmap icon = iconGenerator.makeIcon(String.valueOf(size));
      return BitmapDescriptorFactory.fromBitmap(icon);
   }
}
