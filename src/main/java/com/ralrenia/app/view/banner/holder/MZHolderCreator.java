package com.ralrenia.app.view.banner.holder;

/**
 * Makes a new holder for every banner page.
 */
public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
