/*
 * Shows a tutorial overlay built by chained setters: from creates it, the setters only store
 * values, and show inflates the description layout, wires the pending click listeners and attaches
 * the overlay to the window's decor view. Each layout pass recomputes the highlight shape from the
 * target's position and moves the description. Each draw paints the dimmed layer with the shape
 * cut out, then the ring, then the children. The target and the description layout must be set
 * before show, since show inflates layoutRes and onLayout reads the target.
 */
package com.BrabeRel.Disney.CustomClass.guide;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Tutorial overlay over the whole window: dims it, rings the target (round, or a rounded
 * rectangle) and shows the description layout below the target (BOTTOM, or above it when there is
 * no room) or centred on it. A touch that no description view takes hides the overlay and goes to
 * the outside-touch listener; when that returns false the touch passes on to the views beneath.
 */
public class GuideView extends FrameLayout {
    private final Activity activity;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF shape = new RectF();
    private final SparseArray<View.OnClickListener> clickListeners = new SparseArray<>();
    private View target;
    private View description;
    private View.OnTouchListener outsideTouchListener;
    /**
     * descriptionGravity is only compared with Gravity.BOTTOM; any other value centres the
     * description on the shape.
     */
    private int overlayColor, highlightColor, layoutRes, descriptionGravity, descriptionOffset;
    /**
     * shapePadding both grows the shape outward and sets the ring's stroke width.
     */
    private float shapePadding, shapeRadius;
    private boolean rectShape;

    private GuideView(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public static GuideView from(Activity activity) {
        return new GuideView(activity);
    }

    public GuideView setTarget(View target) {
        this.target = target;
        return this;
    }

    public GuideView setOverlayColor(int overlayColor) {
        this.overlayColor = overlayColor;
        return this;
    }

    public GuideView setHighlightColor(int highlightColor) {
        this.highlightColor = highlightColor;
        return this;
    }

    public GuideView setShapePadding(float shapePadding) {
        this.shapePadding = shapePadding;
        return this;
    }

    public GuideView setShapeRadius(float shapeRadius) {
        this.shapeRadius = shapeRadius;
        return this;
    }

    public GuideView setDescriptionLayout(int layoutRes, int gravity) {
        this.layoutRes = layoutRes;
        this.descriptionGravity = gravity;
        return this;
    }

    public GuideView setRectShape(boolean rectShape) {
        this.rectShape = rectShape;
        return this;
    }

    public GuideView setDescriptionOffset(int descriptionOffset) {
        this.descriptionOffset = descriptionOffset;
        return this;
    }

    public GuideView setOutSideTouchHideListener(View.OnTouchListener listener) {
        this.outsideTouchListener = listener;
        return this;
    }

    /** Applies to the view with this id in the description layout of the next show(). */
    public void setViewClickListener(int viewId, View.OnClickListener listener) {
        clickListeners.put(viewId, listener);
    }

    public void show() {
        // Detaching first lets show run again on an overlay that is already attached; adding a
        // view that already has a parent would throw.
        dismiss();
        removeAllViews();
        // Passing this as the parent with attachToRoot false keeps the layout's own FrameLayout
        // parameters.
        description = LayoutInflater.from(activity).inflate(layoutRes, this, false);
        addView(description);
        for (int i = 0; i < clickListeners.size(); i++) {
            View view = description.findViewById(clickListeners.keyAt(i));
            if (view != null) {
                view.setOnClickListener(clickListeners.valueAt(i));
            }
        }
        // Clearing means a later show starts with no listeners unless they are set again.
        clickListeners.clear();
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int[] own = new int[2], at = new int[2];
        getLocationInWindow(own);
        target.getLocationInWindow(at);
        // Window positions are subtracted so the shape is in overlay coordinates: an overlay at
        // (0,0) and a target at (100,300) sized 200x80 give (100,300,300,380).
        shape.set(at[0] - own[0], at[1] - own[1], at[0] - own[0] + target.getWidth(), at[1] - own[1] + target.getHeight());
        if (!rectShape) {
            // Makes a circle around the box: radius max(200,80)/2 = 100 about centre (200,340)
            // gives (100,240,300,440).
            float radius = Math.max(shape.width(), shape.height()) / 2;
            shape.set(shape.centerX() - radius, shape.centerY() - radius, shape.centerX() + radius, shape.centerY() + radius);
        }
        // A negative inset grows the shape; padding 10 turns (100,240,300,440) into
        // (90,230,310,450).
        shape.inset(-shapePadding, -shapePadding);
        int height = description.getHeight();
        // Centred by default: a height of 120 about centre 340 gives y = 280.
        int y = (int) shape.centerY() - height / 2;
        if (descriptionGravity == Gravity.BOTTOM) {
            y = (int) shape.bottom + descriptionOffset;
            // With offset 20 the top would be 450 + 20 = 470. If 470 plus the height passes the
            // overlay's height, the description moves above the shape, to 230 - 20 - height.
            if (y + height > getHeight()) {
                y = (int) shape.top - descriptionOffset - height;
            }
        }
        // Runs after super.onLayout, so it shifts the child only vertically from where FrameLayout
        // placed it.
        description.offsetTopAndBottom(y - description.getTop());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        path.reset();
        // EVEN_ODD makes the shape, nested inside the full rectangle, a hole that the overlay
        // colour does not fill.
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (rectShape) {
            path.addRoundRect(shape, shapeRadius, shapeRadius, Path.Direction.CW);
        } else {
            path.addOval(shape, Path.Direction.CW);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(overlayColor);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(shapePadding);
        paint.setColor(highlightColor);
        if (rectShape) {
            canvas.drawRoundRect(shape, shapeRadius, shapeRadius, paint);
        } else {
            canvas.drawOval(shape, paint);
        }
        // Children are drawn last, so the description sits above the dim layer.
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN dismisses; the later events of the same gesture are consumed.
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return true;
        }
        dismiss();
        return outsideTouchListener == null || outsideTouchListener.onTouch(this, event);
    }
}
