/*
 * Default policy for the floating header: any negative position hides it, and position zero
 * recommends hiding; every other position leaves it alone.
 */
package com.library.xheaderlayoutrecyclerview;

public class DefaultHeaderLayoutManager implements XHeaderLayoutRecyclerView.HeaderLayoutManager {

    @Override
    public boolean isHideOutsideHeaderLayout(int position) {
        if(position < 0){
            return true;
        }else{
            return false;
        }
    }

    @Override
    public boolean isRecommendHideOutsideHeaderLayout(int position) {
        if(0 == position){
            return true;
        }else{
            return false;
        }
    }
}
