package unnamed;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u000e\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\u001a\u0016\u0010\0\u001a\u00020\u0001*\u00020\u00022\n\b\u0002\u0010\u0003\u001a\u0004\u0018\u00010\u0002\u001a\u0016\u0010\u0004\u001a\u00020\u0001*\u00020\u00022\n\b\u0002\u0010\u0003\u001a\u0004\u0018\u00010\u0002\u001a\n\u0010\u0005\u001a\u00020\u0001*\u00020\u0002\u001a\u0012\u0010\u0005\u001a\u00020\u0001*\u00020\u00022\u0006\u0010\u0003\u001a\u00020\u0002\u00a8\u0006\u0006", d2 = {"smoothCollapse", "", "Landroid/view/View;", "arrow", "smoothExpand", "smoothShowHideSwitch", "app_prodRelease"})
public final class ExtendedGroupAnimator {
    public static final void smoothExpand(View $this$smoothExpand, View arrow) {
        Intrinsics.checkParameterIsNotNull($this$smoothExpand, "$this$smoothExpand");
        $this$smoothExpand.measure(-1, -2);
        final View view = $this$smoothExpand;
        final int measuredHeight = $this$smoothExpand.getMeasuredHeight();
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected final void applyTransformation(float interpolatedTime, Transformation t) {
                Intrinsics.checkParameterIsNotNull(t, "t");
                view.getLayoutParams().height = interpolatedTime == 1.0f ? -2 : (int) (((float) measuredHeight) * interpolatedTime);
                view.requestLayout();
            }
        };
        Context context = view.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "view.context");
        Resources resources = context.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "view.context.resources");
        a.setDuration((long) (((float) measuredHeight) / resources.getDisplayMetrics().density));
        view.startAnimation(a);
        if (arrow != null) {
            ViewExtension.companion.rotateArrow(arrow);
        }
    }

    public static final void smoothCollapse(View $this$smoothCollapse, View arrow) {
        Intrinsics.checkParameterIsNotNull($this$smoothCollapse, "$this$smoothCollapse");
        final View view = $this$smoothCollapse;
        final int measuredHeight = $this$smoothCollapse.getMeasuredHeight();
        Animation a = new Animation() {
            @Override
            protected final void applyTransformation(float interpolatedTime, Transformation t) {
                Intrinsics.checkParameterIsNotNull(t, "t");
                if (interpolatedTime == 1.0f) {
                    view.setVisibility(View.GONE);
                    return;
                }
                view.getLayoutParams().height = measuredHeight - ((int) (((float) measuredHeight) * interpolatedTime));
                view.requestLayout();
            }
        };
        Context context = view.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "view.context");
        Resources resources = context.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "view.context.resources");
        a.setDuration((long) (((float) measuredHeight) / resources.getDisplayMetrics().density));
        view.startAnimation(a);
        if (arrow != null) {
            ViewExtension.companion.rotateArrow(arrow);
        }
    }
}
