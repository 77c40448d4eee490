/*
 * Cluster item for one store branch. It pairs the branch info with a LatLng built from the WGS84
 * position and also holds a settable logo drawable and cluster index. It can travel in an Intent
 * as a Parcelable, but only the branch info and the LatLng are written. An item read back from a
 * parcel therefore has a null position object, a null icon and a cluster index of zero.
 */
package de.jaltavo.app.ui.storelocator;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

import de.jaltavo.core.common.internal.data.network.api.model.types.WGS84PositionType;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.data.network.api.model.types.BranchInfoType;

public class StoreItem implements Parcelable, ClusterItem {

   private BranchInfoType branchInfo;
   private WGS84PositionType position;
   private LatLng latLng;
   private Drawable icon;
   private int clusterIndex;

   public StoreItem(BranchInfoType branchInfo, WGS84PositionType position) {
      this.branchInfo = branchInfo;
      this.position = position;
      // Calls doubleValue on both coordinates, so the position and its latitude and longitude must
      // be non-null.
      this.latLng = new LatLng(position.latitude.doubleValue(), position.longitude.doubleValue());
   }

   protected StoreItem(Parcel in) {
      branchInfo = in.readParcelable(BranchInfoType.class.getClassLoader());
      // Reads in the same order that writeToParcel writes: branch info first, then the LatLng.
      // Changing one side without the other breaks unparcelling.
      latLng = in.readParcelable(LatLng.class.getClassLoader());
   }

   public Drawable getIcon() {
      return icon;
   }

   public void setIcon(Drawable logo) {
      icon = logo;
   }

   public BranchInfoType getBranchInfo() {
      return branchInfo;
   }

   @Override
   public LatLng getPosition() {
      return latLng;
   }

   public String getPartnerName() {
      // Prefers the branch's own partner display name and falls back to the one in its branch
      // context when that is blank. For example, a blank branch name with a context name of "X"
      // returns "X".
      return !StringUtils.isBlank(branchInfo.partnerDisplayName)
             ? branchInfo.partnerDisplayName
             : branchInfo.branchContext.partnerDisplayName;
   }

   @Nullable
   @Override
   public String getTitle() {
      return null;
   }

   @Nullable
   @Override
   public String getSnippet() {
      return null;
   }

   int getClusterIndex() {
      return clusterIndex;
   }

   void setClusterIndex(int index) {
      clusterIndex = index;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeParcelable(branchInfo, flags);
      dest.writeParcelable(latLng, flags);
   }

   public static final Parcelable.Creator<StoreItem> CREATOR = new Parcelable.Creator<StoreItem>() {
      @Override
      public StoreItem createFromParcel(Parcel in) {
         return new StoreItem(in);
      }

      @Override
      public StoreItem[] newArray(int size) {
         return new StoreItem[size];
      }
   };
}
