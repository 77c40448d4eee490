/*
 * Renders single-store markers: IconGenerator draws a padded ImageView, holding the store logo, on
 * a pin background. createIcon uses the normal pin. createSelectedIcon switches the background to
 * the selected pin for one render and then back. The two calls can therefore be mixed in any
 * order, and the generator rests on the normal pin between calls.
 */
package de.jaltavo.app.ui.storelocator;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.maps.android.ui.IconGenerator;

import de.jaltavo.app.R;

public class StoreIconGenerator {
   private final IconGenerator iconGenerator;
   private final ImageView imageView;
   private Drawable normalDrawable;
   private Drawable selectedDrawable;

   public StoreIconGenerator(Context context, @NonNull Drawable pinMarker, @Nullable Drawable selectedPinMarker) {
      iconGenerator = new IconGenerator(context);
      imageView = new ImageView(context);
      normalDrawable = pinMarker;
      selectedDrawable = selectedPinMarker;
      imageView.setLayoutParams(new ViewGroup.LayoutParams(normalDrawable.getIntrinsicWidth(), normalDrawable.getIntrinsicHeight()));
      int markPaddingBottom = (int) context.getResources().getDimension(R.dimen.store_marker_anchor_offset);
      int markPadding = (int) context.getResources().getDimension(R.dimen.store_marker_padding);
      // Equal padding on all sides, with the anchor offset added at the bottom; for example,
      // padding 4 and offset 10 give 4, 4, 4 and 14.
      imageView.setPadding(markPadding, markPadding, markPadding, markPadding + markPaddingBottom);
      iconGenerator.setContentView(imageView);
      iconGenerator.setBackground(normalDrawable);
   }

   public BitmapDescriptor createIcon(Drawable logoDrawable) {
      // The single ImageView is shared, so each call overwrites the logo left by the previous one
      // before rendering.
      imageView.setImageDrawable(logoDrawable);
      Bitmap icon = iconGenerator.makeIcon();
      return BitmapDescriptorFactory.fromBitmap(icon);
   }

   public BitmapDescriptor createSelectedIcon(Drawable logoDrawable) {
      iconGenerator.setBackground(selectedDrawable);
      BitmapDescriptor icon = createIcon(logoDrawable);
      // Restoring the normal background keeps later createIcon calls from drawing the selected
      // pin.
      iconGenerator.setBackground(normalDrawable);
      return icon;
   }
}
