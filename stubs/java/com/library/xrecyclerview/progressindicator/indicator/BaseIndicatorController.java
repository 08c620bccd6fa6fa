// Stand-in for XRecyclerView's BaseIndicatorController (not served): draws one loading indicator
// on a target view and runs its animators.
package com.library.xrecyclerview.progressindicator.indicator;

import android.animation.Animator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.List;

public abstract class BaseIndicatorController {
    private View mTarget;
    private List<Animator> mAnimators;

    public void setTarget(View target) {
        this.mTarget = target;
    }

    public View getTarget() {
        return mTarget;
    }

    public int getWidth() {
        return mTarget.getWidth();
    }

    public int getHeight() {
        return mTarget.getHeight();
    }

    public void postInvalidate() {
        mTarget.postInvalidate();
    }

    public abstract void draw(Canvas canvas, Paint paint);

    public abstract List<Animator> createAnimation();

    public void initAnimation() {
        mAnimators = createAnimation();
    }

    /** Stops the animators (they start themselves when made). */
    public void cancel() {
        if (mAnimators != null) {
            for (Animator a : mAnimators) a.cancel();
        }
    }
}
