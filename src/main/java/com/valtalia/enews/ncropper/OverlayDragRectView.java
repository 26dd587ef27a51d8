package com.valtalia.enews.ncropper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;

import com.artifex.mupdf.util.InverseRectangles;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract view that draws a crop selection over a parent area, shades everything outside it and
 * lets touches move it or resize it by eight handles. Its state is kept in public fields that the
 * draw and touch code share.
 */
public abstract class OverlayDragRectView extends View {
    /**
     * Partly transparent black in #AARRGGBB form, used to fill the outer rectangles around the
     * selection.
     */
    public static final int DEFAULT_SELECTION_OUTER_COLOR = Color.parseColor("#66000000");
    public static final int DEFAULT_SELECTION_STROKE_COLOR = Color.WHITE;
    /**
     * Stroke width in pixels; setSelectionStrokeWidth falls back to it for any value outside 1 to
     * 30.
     */
    public static final int DEFAULT_SELECTION_STROKE_WIDTH = 10;
    // scaled variables for onDraw
    public boolean hasScaledRect;
    public Paint paint;
    /**
     * During a drag these hold the selection edges; a resize reads them as the fixed starting
     * edges, and a move refreshes them after each applied step.
     */
    public int scaledLeft = 0, scaledTop = 0, scaledRight = 0, scaledBottom = 0;
    // touch position relative to the selection rect when moving, or the touch start when resizing
    public int touchOffsetX = 0, touchOffsetY = 0;
    /**
     * Created by init only when debugMode is already true at that point, so debug text needs it
     * set before init runs.
     */
    public TextPaint textPaint = null;
    /**
     * Receives onPushedOutOfBounds during a move when notifyOutOfBounds is set.
     */
    public OnInteractionCallback interactionCallback = null;
    public boolean touchEnabled = true;
    public boolean debugMode = false;
    /**
     * True only between an ACTION_DOWN inside the selection and the next ACTION_UP; a move step is
     * applied only while it is set.
     */
    public boolean moving;
    /**
     * Dragging changes this object in place, and the getter and setter pass the same instance, so
     * a caller holding it sees every change.
     */
    public Rect selectionRect = null;
    /**
     * Hit zones built by updateHandleRects; they stay null until a selection has been set, which
     * keeps findHandleAt and drawHandles from touching them.
     */
    public Rect leftTopHandleRect = null, rightTopHandleRect = null, leftBottomHandleRect = null, rightBottomHandleRect = null;
    public Rect leftHandleRect = null, rightHandleRect = null, topHandleRect = null, bottomHandleRect = null;
    /**
     * Raw list of fitz Rect pieces that together cover parentViewRect minus the selection; onDraw
     * casts it back to that element type.
     */
    public List outerRects = null;
    /**
     * Bounds that moves and resizes are clamped to and that the shaded area covers; while it is
     * empty, outerRects is not recomputed.
     */
    protected Rect parentViewRect = new Rect();
    protected float scaleFactor = 1.0f;
    public boolean selectionLocked = false;
    public boolean notifyOutOfBounds = false;
    /**
     * setInitialSelectionMarginPercent ignores values outside this range.
     */
    public float initialSelectionMarginPercent = 0.1f; // must be a value between 0 and 0.45
    public boolean interacting = false;
    public boolean shouldDrawSelectionGridLines = true;
    public boolean shouldDrawCornerResizingArrows = false;
    /**
     * Chosen on ACTION_DOWN, read on every ACTION_MOVE and reset to NONE on ACTION_UP.
     */
    public DragMode dragMode = DragMode.NONE;
    public HandleType handleType = HandleType.NONE;
    public int selectionStrokeColor = DEFAULT_SELECTION_STROKE_COLOR;
    public int selectionOuterColor = DEFAULT_SELECTION_OUTER_COLOR;
    public int selectionStrokeWidth = DEFAULT_SELECTION_STROKE_WIDTH;
    /**
     * init runs after the field initializers, so the paint starts with the default stroke color
     * and width.
     */
    public OverlayDragRectView(Context c) {
        super(c);
        init();
    }

    /**
     * Draws an L-shaped mark with 50 px legs at each corner of the selection, with a stroke 1.5
     * times the selection width (10 gives 15). Only the stroke width is restored afterwards; style
     * and color stay as set here.
     */
    public final void drawCornerArrows(Canvas canvas) {
        if (selectionRect == null) {
            return;
        }

        int arrowLength = 50;

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(selectionStrokeColor);
        paint.setStrokeWidth(selectionStrokeWidth * 1.5f); // Thicker lines for the arrowed corners

        // One Path is reused and reset between corners, so each drawPath draws only that corner's
        // L.
        Path path = new Path();

        // Top-left corner
        path.moveTo(selectionRect.left, selectionRect.top + arrowLength);
        path.lineTo(selectionRect.left, selectionRect.top);
        path.lineTo(selectionRect.left + arrowLength, selectionRect.top);
        canvas.drawPath(path, paint);
        path.reset();

        // Top-right corner
        path.moveTo(selectionRect.right - arrowLength, selectionRect.top);
        path.lineTo(selectionRect.right, selectionRect.top);
        path.lineTo(selectionRect.right, selectionRect.top + arrowLength);
        canvas.drawPath(path, paint);
        path.reset();

        // Bottom-left corner
        path.moveTo(selectionRect.left, selectionRect.bottom - arrowLength);
        path.lineTo(selectionRect.left, selectionRect.bottom);
        path.lineTo(selectionRect.left + arrowLength, selectionRect.bottom);
        canvas.drawPath(path, paint);
        path.reset();

        // Bottom-right corner
        path.moveTo(selectionRect.right - arrowLength, selectionRect.bottom);
        path.lineTo(selectionRect.right, selectionRect.bottom);
        path.lineTo(selectionRect.right, selectionRect.bottom - arrowLength);
        canvas.drawPath(path, paint);

        paint.setStrokeWidth(selectionStrokeWidth); // revert
    }

    /**
     * Splits the selection into numberOfDivisions + 1 equal bands each way by drawing
     * numberOfDivisions inner lines. For example, left 0, width 400 and 3 divisions give vertical
     * lines at x = 100, 200 and 300. Stroke width is restored to the selection width afterwards.
     */
    public final void drawGridLines(Canvas canvas, int numberOfDivisions) {
        if (selectionRect == null || numberOfDivisions < 1) {
            return;
        }

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(selectionStrokeColor);
        paint.setStrokeWidth(2f);

        float left = selectionRect.left;
        float right = selectionRect.right;
        float top = selectionRect.top;
        float bottom = selectionRect.bottom;

        float width = right - left;
        float height = bottom - top;

        // Calculate vertical lines (dividing the width)
        for (int i = 1; i <= numberOfDivisions; i++) {
            float x = left + i * (width / (numberOfDivisions + 1));
            canvas.drawLine(x, top, x, bottom, paint);
        }

        // Calculate horizontal lines (dividing the height)
        for (int i = 1; i <= numberOfDivisions; i++) {
            float y = top + i * (height / (numberOfDivisions + 1));
            canvas.drawLine(left, y, right, y, paint);
        }

        paint.setStrokeWidth(selectionStrokeWidth); // revert
    }

    /**
     * Fills every handle zone that exists: corners in the paint's current color, side zones in
     * light gray. Paint is left as FILL and LTGRAY, which is why onDraw sets style and color again
     * before each part.
     */
    public final void drawHandles(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);

        if (leftTopHandleRect != null)
            canvas.drawRect(leftTopHandleRect, paint);
        if (rightTopHandleRect != null)
            canvas.drawRect(rightTopHandleRect, paint);
        if (leftBottomHandleRect != null)
            canvas.drawRect(leftBottomHandleRect, paint);
        if (rightBottomHandleRect != null)
            canvas.drawRect(rightBottomHandleRect, paint);

        paint.setColor(Color.LTGRAY);

        if (leftHandleRect != null)
            canvas.drawRect(leftHandleRect, paint);
        if (rightHandleRect != null)
            canvas.drawRect(rightHandleRect, paint);
        if (topHandleRect != null)
            canvas.drawRect(topHandleRect, paint);
        if (bottomHandleRect != null)
            canvas.drawRect(bottomHandleRect, paint);
    }

    /**
     * Corners are checked before sides, so a point on a shared edge counts as a corner.
     * Coordinates are truncated to int, and Rect.contains includes the left and top edges but not
     * the right and bottom.
     */
    public final HandleType findHandleAt(float x, float y) {
        if (leftTopHandleRect != null && leftTopHandleRect.contains((int) x, (int) y))
            return HandleType.LEFT_TOP;
        if (rightTopHandleRect != null && rightTopHandleRect.contains((int) x, (int) y))
            return HandleType.RIGHT_TOP;
        if (leftBottomHandleRect != null && leftBottomHandleRect.contains((int) x, (int) y))
            return HandleType.LEFT_BOTTOM;
        if (rightBottomHandleRect != null && rightBottomHandleRect.contains((int) x, (int) y))
            return HandleType.RIGHT_BOTTOM;
        if (leftHandleRect != null && leftHandleRect.contains((int) x, (int) y))
            return HandleType.LEFT;
        if (rightHandleRect != null && rightHandleRect.contains((int) x, (int) y))
            return HandleType.RIGHT;
        if (topHandleRect != null && topHandleRect.contains((int) x, (int) y))
            return HandleType.TOP;
        if (bottomHandleRect != null && bottomHandleRect.contains((int) x, (int) y))
            return HandleType.BOTTOM;
        return HandleType.NONE;
    }

    /**
     * Stores the rectangle truncated to int and switches onDraw to plain-rectangle mode; a null
     * argument changes nothing.
     */
    public void drawScaledRect(RectF r) {
        if (r == null)
            return;

        scaledLeft = (int) r.left;
        scaledTop = (int) r.top;
        scaledRight = (int) r.right;
        scaledBottom = (int) r.bottom;

        hasScaledRect = true;
        invalidate();
    }

    /**
     * Each corner zone is a 100 by 100 square centered on its corner, and each side zone fills the
     * gap between two corner zones. For a selection (100,100,400,300): leftTop is (50,50,150,150),
     * left is (50,150,150,250) and top is (150,50,350,150). selectionRect must be non-null.
     */
    public final void updateHandleRects() {
        int handleSize = 50;

        leftTopHandleRect = new Rect(
                selectionRect.left - handleSize,
                selectionRect.top - handleSize,
                selectionRect.left + handleSize,
                selectionRect.top + handleSize
        );

        rightTopHandleRect = new Rect(
                selectionRect.right - handleSize,
                selectionRect.top - handleSize,
                selectionRect.right + handleSize,
                selectionRect.top + handleSize
        );

        leftBottomHandleRect = new Rect(
                selectionRect.left - handleSize,
                selectionRect.bottom - handleSize,
                selectionRect.left + handleSize,
                selectionRect.bottom + handleSize
        );

        rightBottomHandleRect = new Rect(
                selectionRect.right - handleSize,
                selectionRect.bottom - handleSize,
                selectionRect.right + handleSize,
                selectionRect.bottom + handleSize
        );

        leftHandleRect = new Rect(
                leftTopHandleRect.left,
                leftTopHandleRect.bottom,
                leftBottomHandleRect.right,
                leftBottomHandleRect.top
        );

        rightHandleRect = new Rect(
                rightTopHandleRect.left,
                rightTopHandleRect.bottom,
                rightBottomHandleRect.right,
                rightBottomHandleRect.top
        );

        topHandleRect = new Rect(
                leftTopHandleRect.right,
                leftTopHandleRect.top,
                rightTopHandleRect.left,
                rightTopHandleRect.bottom
        );

        bottomHandleRect = new Rect(
                leftBottomHandleRect.right,
                leftBottomHandleRect.top,
                rightBottomHandleRect.left,
                rightBottomHandleRect.bottom
        );
    }

    /**
     * While disabled, onTouchEvent returns false at once and the view keeps none of the gesture.
     */
    public void enableTouch(boolean enable) {
        touchEnabled = enable;
    }

    public Rect getCurrentSelectionRect() {
        return selectionRect;
    }

    public float getInitialSelectionMarginPercent() {
        return initialSelectionMarginPercent;
    }

    public int getSelectionOuterColor() {
        return selectionOuterColor;
    }

    public int getSelectionStrokeColor() {
        return selectionStrokeColor;
    }

    public int getSelectionStrokeWidth() {
        return selectionStrokeWidth;
    }

    public boolean getShouldDrawCornerResizingArrows() {
        return shouldDrawCornerResizingArrows;
    }

    public boolean getShouldDrawSelectionGridLines() {
        return shouldDrawSelectionGridLines;
    }

    /**
     * Tags the view, raises it above its siblings and builds the stroke paint. setupRectsToDraw
     * does nothing here unless a selection already exists.
     */
    public void init() {
        setTag("viewO");
        bringToFront();

        paint = new Paint();
        paint.setColor(selectionStrokeColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(selectionStrokeWidth);
        if (debugMode) {
            textPaint = new TextPaint();
            textPaint.setColor(Color.GREEN);
            textPaint.setTextSize(30);
        }

        this.setupRectsToDraw();
    }

    /**
     * Draws in one of two modes: the plain scaled rectangle, or the shaded outer pieces plus the
     * selection border with optional arrows, grid and debug handles.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (hasScaledRect) {

            // Min and max sort the corners, so a rectangle given with swapped corners still draws;
            // for example, left 300 and right 100 draw from 100 to 300.
            int left = Math.min(scaledLeft, scaledRight);
            int top = Math.min(scaledTop, scaledBottom);
            int right = Math.max(scaledRight, scaledLeft);
            int bottom = Math.max(scaledBottom, scaledTop);

            canvas.drawRect(left, top, right, bottom, paint);
            if (debugMode) {
                canvas.drawText(" (" + left + ", " + top + ") - (" + right + ", " + bottom + ")", left - 20, top - 20, textPaint);
            }
        } else {
            // Outer pieces are filled, then style and color are reset for the border, because each
            // helper leaves the shared paint changed.
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(selectionOuterColor);

            if (outerRects != null) {
                // Converts each piece's float coordinates to an int Rect by truncation.
                for (com.artifex.mupdf.fitz.Rect r : (List<com.artifex.mupdf.fitz.Rect>) outerRects) {
                    canvas.drawRect(new Rect((int) r.x0, (int) r.y0, (int) r.x1, (int) r.y1), paint);
                }
            }
            if (selectionRect != null) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(selectionStrokeColor);
                canvas.drawRect(selectionRect, paint);
                if (shouldDrawCornerResizingArrows) {
                    drawCornerArrows(canvas);
                }
                // -----------------
                // - Grid methods  -
                // -----------------
                int MIN_GRID_SIZE = 100;
                // The grid shows only during a touch interaction, and only when both sides are
                // over 100 px; three lines each way split the selection into quarters.
                if (shouldDrawSelectionGridLines) {
                    if (interacting) {
                        if (selectionRect.width() > MIN_GRID_SIZE && selectionRect.height() > MIN_GRID_SIZE)
                            drawGridLines(canvas, 3);
                    }
                }
            }
            // Handle zones are drawn only in debug mode.
            if (debugMode)
                drawHandles(canvas);
        }
    }

    /**
     * A down that hits a handle or the selection returns true, so the gesture's later events come
     * here. Every other path returns whatever View.onTouchEvent returns.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return false;
        }

        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Handles are tested before the selection body, so a touch near an edge resizes
                // instead of moving.
                handleType = findHandleAt(x, y);

                if (handleType != HandleType.NONE && selectionRect != null) {
                    dragMode = DragMode.DRAG_TO_RESIZE;
                    scaledLeft = selectionRect.left;
                    scaledRight = selectionRect.right;
                    scaledTop = selectionRect.top;
                    scaledBottom = selectionRect.bottom;
                    // For a resize the offset is the absolute touch start; each move then uses
                    // current minus start as the displacement.
                    touchOffsetX = (int) x;
                    touchOffsetY = (int) y;
                    interacting = true;
                    invalidate();
                    return true;
                }

                if (selectionRect != null && selectionRect.contains((int) x, (int) y)) {
                    dragMode = DragMode.DRAG_TO_MOVE;
                    scaledLeft = selectionRect.left;
                    scaledRight = selectionRect.right;
                    scaledTop = selectionRect.top;
                    scaledBottom = selectionRect.bottom;
                    // For a move the offset is the grip point relative to the top-left. For
                    // example, left 100 and a touch at x 150 give offset 50, so a finger at 300
                    // puts left at 250.
                    touchOffsetX = (int) x - scaledLeft;
                    touchOffsetY = (int) y - scaledTop;
                    moving = true;
                    interacting = true;
                    invalidate();
                    return true;
                }

                // Touches outside the selection and its handles start no drag.
                dragMode = DragMode.NONE;
                moving = false;
                break;

            case MotionEvent.ACTION_MOVE:
                if (selectionRect == null) {
                    break;
                }

                int newLeft, newTop, newRight, newBottom;

                if (dragMode == DragMode.DRAG_TO_MOVE && moving) {
                    newLeft = (int) x - touchOffsetX;
                    newTop = (int) y - touchOffsetY;

                    int rectWidth = selectionRect.width();
                    int rectHeight = selectionRect.height();

                    // The allowed area is the intersection of parentViewRect and this view's
                    // bounds as reported by getLeft through getBottom.
                    int viewLeft = Math.max(parentViewRect.left, getLeft());
                    int viewTop = Math.max(parentViewRect.top, getTop());
                    int viewRight = Math.min(parentViewRect.right, getRight());
                    int viewBottom = Math.min(parentViewRect.bottom, getBottom());

                    // Clamps the top-left so the whole rectangle stays inside the allowed area.
                    // With 0 to 1000 and width 300, a requested left of 800 becomes 700 and -20
                    // becomes 0.
                    newLeft = Math.max(viewLeft, Math.min(newLeft, viewRight - rectWidth));
                    newTop = Math.max(viewTop, Math.min(newTop, viewBottom - rectHeight));

                    // dx and dy are measured from the rectangle's current position, so small steps
                    // add up until one passes the threshold.
                    int dx = newLeft - selectionRect.left;
                    int dy = newTop - selectionRect.top;

                    // Changes of 5 px or less on both axes are ignored, which skips redraws and
                    // outer-rect rebuilds for jitter.
                    if (Math.abs(dx) > 5 || Math.abs(dy) > 5) {
                        selectionRect.offset(dx, dy);
                        // Keeps the scaled fields equal to the moved rectangle.
                        scaledLeft = selectionRect.left;
                        scaledRight = selectionRect.right;
                        scaledTop = selectionRect.top;
                        scaledBottom = selectionRect.bottom;
                        setupRectsToDraw();
                        invalidate();

                        boolean pushedOut = newLeft != ((int) x - touchOffsetX) || newTop != ((int) y - touchOffsetY);
                        // Reports the applied dx and dy only when notification is enabled, the
                        // pushedOut test holds and a callback is registered.
                        if (notifyOutOfBounds && pushedOut && interactionCallback != null) {
                            if (Math.abs(dx) > 5 || Math.abs(dy) > 5) {
                                interactionCallback.onPushedOutOfBounds(dx, dy);
                            }
                        }
                    }
                } else if (dragMode == DragMode.DRAG_TO_RESIZE && handleType != HandleType.NONE) {
                    // Starts from the current edges, so only the edges that belong to the dragged
                    // handle change.
                    newLeft = selectionRect.left;
                    newRight = selectionRect.right;
                    newTop = selectionRect.top;
                    newBottom = selectionRect.bottom;

                    // Total displacement since ACTION_DOWN, because the offset holds the touch
                    // start.
                    int dx = (int) x - touchOffsetX;
                    int dy = (int) y - touchOffsetY;

                    int viewLeft = Math.max(parentViewRect.left, getLeft());
                    int viewTop = Math.max(parentViewRect.top, getTop());
                    int viewRight = Math.min(parentViewRect.right, getRight());
                    int viewBottom = Math.min(parentViewRect.bottom, getBottom());

                    // Each dragged edge is its starting edge plus the displacement, clamped to the
                    // allowed area, and then kept at least 200 px from the opposite starting edge.
                    // Because the minimum-size clamp is applied last, it wins over the bounds. For
                    // LEFT with start 100 and 500, dx 350 gives 450, which is limited to 300; dx
                    // -150 gives -50, which the bounds raise to 0.
                    switch (handleType) {
                        case LEFT_TOP:
                            // Edges are computed from the fixed start values each time, not added
                            // up across moves, so a late event cannot drift the rectangle.
                            newLeft = Math.min(scaledRight - 200, Math.max(viewLeft, scaledLeft + dx));
                            newTop = Math.min(scaledBottom - 200, Math.max(viewTop, scaledTop + dy));
                            selectionRect.left = newLeft;
                            selectionRect.top = newTop;
                            break;
                        case RIGHT_TOP:
                            newRight = Math.max(scaledLeft + 200, Math.min(viewRight, scaledRight + dx));
                            newTop = Math.min(scaledBottom - 200, Math.max(viewTop, scaledTop + dy));
                            selectionRect.right = newRight;
                            selectionRect.top = newTop;
                            break;
                        case LEFT_BOTTOM:
                            newLeft = Math.min(scaledRight - 200, Math.max(viewLeft, scaledLeft + dx));
                            newBottom = Math.max(scaledTop + 200, Math.min(viewBottom, scaledBottom + dy));
                            selectionRect.left = newLeft;
                            selectionRect.bottom = newBottom;
                            break;
                        case RIGHT_BOTTOM:
                            newRight = Math.max(scaledLeft + 200, Math.min(viewRight, scaledRight + dx));
                            newBottom = Math.max(scaledTop + 200, Math.min(viewBottom, scaledBottom + dy));
                            selectionRect.right = newRight;
                            selectionRect.bottom = newBottom;
                            break;
                        case LEFT:
                            newLeft = Math.min(scaledRight - 200, Math.max(viewLeft, scaledLeft + dx));
                            selectionRect.left = newLeft;
                            break;
                        case RIGHT:
                            newRight = Math.max(scaledLeft + 200, Math.min(viewRight, scaledRight + dx));
                            selectionRect.right = newRight;
                            break;
                        case TOP:
                            newTop = Math.min(scaledBottom - 200, Math.max(viewTop, scaledTop + dy));
                            selectionRect.top = newTop;
                            break;
                        case BOTTOM:
                            newBottom = Math.max(scaledTop + 200, Math.min(viewBottom, scaledBottom + dy));
                            selectionRect.bottom = newBottom;
                            break;
                    }

                    // Handles and outer pieces are rebuilt after every resize event, with no
                    // movement threshold.
                    setupRectsToDraw();
                    invalidate();
                }
                break;

            // Ends any drag and hides the grid; the redraw is posted 100 ms later rather than run
            // at once.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                interacting = false;
                dragMode = DragMode.NONE;
                handleType = HandleType.NONE;
                moving = false;
                postInvalidateDelayed(100);
                break;
        }

        return super.onTouchEvent(event);
    }

    /**
     * Keeps the given reference and rebuilds handles and outer pieces from it. A null argument
     * leaves the old handles and pieces in place, and nothing is redrawn here.
     */
    public void setCurrentSelectionRect(Rect r) {
        selectionRect = r;
        this.setupRectsToDraw();
    }

    /**
     * Values outside 0 to 0.45 are ignored and the previous margin stays.
     */
    public void setInitialSelectionMarginPercent(float value) {
        if (value >= 0f && value <= 0.45f)
            this.initialSelectionMarginPercent = value;
    }

    /**
     * Sets the only callback field, which is also the one used for out-of-bounds reports.
     */
    public void setOnUpCallback(OnInteractionCallback callback) {
        this.interactionCallback = callback;
    }

    /**
     * Does not redraw; the new color shows at the next draw.
     */
    public void setSelectionOuterColor(int outerColor) {
        selectionOuterColor = outerColor;
    }

    public void setSelectionStrokeColor(int strokeColor) {
        selectionStrokeColor = strokeColor;
        invalidate();
    }

    /**
     * Values of 0 or less, or over 30, fall back to the default; for example, 0 and 40 both give
     * 10.
     */
    public void setSelectionStrokeWidth(int strokeWidth) {
        if (strokeWidth <= 0 || strokeWidth > 30) {
            selectionStrokeWidth = DEFAULT_SELECTION_STROKE_WIDTH;
        } else {
            selectionStrokeWidth = strokeWidth;
        }
        paint.setStrokeWidth(selectionStrokeWidth);
    }

    public void setShouldDrawCornerResizingArrows(boolean shouldDraw) {
        shouldDrawCornerResizingArrows = shouldDraw;
    }

    public void setShouldDrawSelectionGridLines(boolean shouldDraw) {
        shouldDrawSelectionGridLines = shouldDraw;
    }

    /**
     * Wraps the selection as a single fitz Rect, rebuilds the handle zones, and asks
     * InverseRectangles for the parts of parentViewRect outside the selection. When parentViewRect
     * is empty, outerRects keeps its previous value.
     */
    public void setupRectsToDraw() {
        if (selectionRect != null) {
            ArrayList<com.artifex.mupdf.fitz.Rect> selectionRects = new ArrayList<>();
            selectionRects.add(new com.artifex.mupdf.fitz.Rect(selectionRect.left, selectionRect.top, selectionRect.right, selectionRect.bottom));
            updateHandleRects();
            if (!parentViewRect.isEmpty())
                outerRects = InverseRectangles.getOuterRectangles(new com.artifex.mupdf.fitz.Rect(parentViewRect.left, parentViewRect.top, parentViewRect.right, parentViewRect.bottom), selectionRects);
        }
    }

    /**
     * onPushedOutOfBounds receives the offsets that were actually applied in a move step.
     */
    public interface OnInteractionCallback {
        void onPushedOutOfBounds(int dx, int dy);
        void onRectFinished(Rect rect);
    }

    /**
     * NONE means no drag; the other two pick which ACTION_MOVE branch runs.
     */
    public enum DragMode {
        NONE, DRAG_TO_MOVE, DRAG_TO_RESIZE
    }

    /**
     * Names the handle under the touch, where NONE means no handle was hit.
     */
    public enum HandleType {
        NONE, LEFT_TOP, RIGHT_TOP, LEFT_BOTTOM, RIGHT_BOTTOM, LEFT, RIGHT, TOP, BOTTOM
    }
}
