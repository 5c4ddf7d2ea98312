package com.evterix.epark.widget.mzbanner.holder;

/** Gives an MZBannerView a new holder for each page it shows. */
public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
