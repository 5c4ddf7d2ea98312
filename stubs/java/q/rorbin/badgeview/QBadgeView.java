/*
 * Stand-in for the badge view library (q.rorbin.badgeview), which no registry serves: a small red
 * count shown over a corner of the view it is bound to; no count (0) hides it, and past 99 it
 * shows "99+" unless exact.
 */
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class QBadgeView extends TextView implements Badge {
    private final GradientDrawable background = new GradientDrawable();
    private boolean exact;
    private int gravity = Gravity.END | Gravity.TOP;

    public QBadgeView(Context context) {
        super(context);
        background.setCornerRadius(100);
        background.setColor(Color.RED);
        setBackground(background);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setVisibility(GONE);
    }

    /** Shows the badge over target: inside it when it is a ViewGroup, else in its parent. */
    public Badge bindTarget(View target) {
        // The library wraps the target and the badge in a container of its own. This adds the
        // badge as a plain child, so only a FrameLayout or RelativeLayout host places it in a
        // corner.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewGroup host = target instanceof ViewGroup ? (ViewGroup) target : (ViewGroup) target.getParent();
        if (host != null) {
            host.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            setLayoutParams(layoutParams(host));
        }
        return this;
    }

    private ViewGroup.LayoutParams layoutParams(ViewGroup host) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) lp).gravity = gravity;
        } else if (lp instanceof android.widget.RelativeLayout.LayoutParams) {
            android.widget.RelativeLayout.LayoutParams r = (android.widget.RelativeLayout.LayoutParams) lp;
            r.addRule((gravity & Gravity.TOP) == Gravity.TOP ? android.widget.RelativeLayout.ALIGN_PARENT_TOP : android.widget.RelativeLayout.ALIGN_PARENT_BOTTOM);
            r.addRule((gravity & Gravity.END) == Gravity.END ? android.widget.RelativeLayout.ALIGN_PARENT_END : android.widget.RelativeLayout.ALIGN_PARENT_START);
        }
        return lp;
    }

    @Override
    public Badge setBadgeNumber(int badgeNum) {
        // A negative count shows its digits here. The library draws a plain dot for it.
        setText(!exact && badgeNum > 99 ? "99+" : String.valueOf(badgeNum));
        setVisibility(badgeNum == 0 ? GONE : VISIBLE);
        return this;
    }

    @Override
    public Badge setExactMode(boolean isExact) {
        exact = isExact;
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        setTextSize(isSpValue ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_PX, size);
        return this;
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        int px = (int) (isDpValue ? padding * getResources().getDisplayMetrics().density : padding);
        setPadding(px, px, px, px);
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        this.gravity = gravity;
        if (getParent() != null) {
            setLayoutParams(layoutParams((ViewGroup) getParent()));
        }
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        background.setColor(color);
        return this;
    }
}
