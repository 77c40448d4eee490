/*
 * Cupboard-mapped row for one feed tile: category and type short names, a filter, a headline and a
 * float score, each tied to a named column. Value equality covers those five fields and leaves out
 * the row id, so two rows loaded with different ids but the same content compare equal.
 */
package de.jaltavo.core.data.feed;

import nl.qbusict.cupboard.annotation.Column;

public class TileItem {

    /**
     * Cupboard treats a Long field named _id as the row key; it stays null until the object has
     * been stored or loaded.
     */
    private Long _id;

    @Column("category_shortname")
    private String mTileCategoryShortName;

    @Column("type_shortname")
    private String mTileTypeShortName;

    @Column("filter")
    private String mFilter;

    @Column("headline")
    private String mTileHeadline;

    @Column("score")
    private float mScore;

    public TileItem() {
    }

    public TileItem(String tileCategoryShortname, String tileTypeShortName, String filter,
                    String tileHeadline, float score) {
        mTileCategoryShortName = tileCategoryShortname;
        mTileTypeShortName = tileTypeShortName;
        mFilter = filter;
        mTileHeadline = tileHeadline;
        mScore = score;
    }

    public String getTileCategoryShortName() {
        return mTileCategoryShortName;
    }

    public void setTileCategoryShortName(String tileCategoryShortname) {
        mTileCategoryShortName = tileCategoryShortname;
    }

    public String getTileTypeShortName() {
        return mTileTypeShortName;
    }

    public void setTileTypeShortName(String tileTypeShortName) {
        mTileTypeShortName = tileTypeShortName;
    }

    public String getFilter() {
        return mFilter;
    }

    public void setFilter(String filter) {
        mFilter = filter;
    }

    public final String getTileHeadline() {
        return mTileHeadline;
    }

    public void setTileHeadline(String tileHeadline) {
        mTileHeadline = tileHeadline;
    }

    public float getScore() {
        return mScore;
    }

    public void setScore(float score) {
        mScore = score;
    }

    /**
     * Score is compared with Float.compare, so NaN equals NaN but 0.0f and -0.0f differ. String
     * fields match when both are null or equal by equals().
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TileItem tileItem = (TileItem) o;

        if (Float.compare(tileItem.mScore, mScore) != 0) {
            return false;
        }
        if (mTileCategoryShortName != null ?
                !mTileCategoryShortName.equals(tileItem.mTileCategoryShortName) :
                tileItem.mTileCategoryShortName != null) {
            return false;
        }
        if (mTileTypeShortName != null ?
                !mTileTypeShortName.equals(tileItem.mTileTypeShortName) :
                tileItem.mTileTypeShortName != null) {
            return false;
        }
        if (mFilter != null ? !mFilter.equals(tileItem.mFilter) : tileItem.mFilter != null) {
            return false;
        }
        return mTileHeadline != null ?
                mTileHeadline.equals(tileItem.mTileHeadline) :
                tileItem.mTileHeadline == null;
    }

    @Override
    public int hashCode() {
        // the database id is not part of equals, so it stays out of the hash as well
        int hash = 0;

        hash = (hash * 31) + (mTileCategoryShortName != null ? mTileCategoryShortName.hashCode() : 0);
        hash = (hash * 31) + (mTileTypeShortName != null ? mTileTypeShortName.hashCode() : 0);
        hash = (hash * 31) + (mFilter != null ? mFilter.hashCode() : 0);
        hash = (hash * 31) + (mTileHeadline != null ? mTileHeadline.hashCode() : 0);
        // Since -0.0f != +0.0f is false, both zeros add 0 here, while other scores add their bit
        // pattern. Objects that equals() accepts have identical fields, so they still hash the
        // same.
        hash = (hash * 31) + (mScore != +0.0f ? Float.floatToIntBits(mScore) : 0);
        return hash;
    }
}
