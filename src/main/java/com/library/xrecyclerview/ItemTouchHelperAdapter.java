/*
 * Callbacks that an adapter implements to reorder items on drag and remove them on dismiss.
 */
package com.library.xrecyclerview;

/**
 * 拖动列表更新文档
 */
public interface ItemTouchHelperAdapter {

  void onItemMove(int fromPosition, int toPosition);

  void onItemDismiss(int position);
}
