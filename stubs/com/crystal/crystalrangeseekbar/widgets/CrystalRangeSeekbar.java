/*
 * Stand-in for the Crystal Range Seekbar library (com.crystal:crystalrangeseekbar), which no
 * registry reachable here serves: a bar between a lowest and a highest value with two thumbs. The
 * thumb nearest a touch follows it; the chosen min and max go to the listener on apply() and on
 * every move.
 */
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;

public class CrystalRangeSeekbar extends View {

    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumb = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float minValue;
    private float maxValue = 100f;
    private float minStart;
    private float maxStart = 100f;
    private float selectedMin;
    private float selectedMax = 100f;
    private OnRangeSeekbarChangeListener listener;

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        track.setColor(Color.parseColor("#9E9E9E"));
        track.setStrokeWidth(6f);
        thumb.setColor(Color.parseColor("#1565C0"));
        setMinimumHeight(48);
    }

    public CrystalRangeSeekbar setMinValue(float value) {
        minValue = value;
        return this;
    }

    public CrystalRangeSeekbar setMaxValue(float value) {
        maxValue = value;
        return this;
    }

    public CrystalRangeSeekbar setMinStartValue(float value) {
        minStart = value;
        return this;
    }

    public CrystalRangeSeekbar setMaxStartValue(float value) {
        maxStart = value;
        return this;
    }

    /** Puts the thumbs on the start values, kept inside the bar's range, and tells the listener. */
    public void apply() {
        selectedMin = clamp(minStart);
        selectedMax = Math.max(selectedMin, clamp(maxStart <= 0 ? maxValue : maxStart));
        notifyListener();
        invalidate();
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0 || maxValue <= minValue) return false;
        float value = clamp(minValue + (event.getX() - getPaddingLeft()) / width * (maxValue - minValue));
        // Whichever thumb is nearer the touched value moves, wherever the touch lands, whereas the
        // library moves a thumb only when the touch starts on it.
        if (Math.abs(value - selectedMin) <= Math.abs(value - selectedMax)) {
            selectedMin = Math.min(value, selectedMax);
        } else {
            selectedMax = Math.max(value, selectedMin);
        }
        notifyListener();
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        float left = getPaddingLeft();
        float width = getWidth() - left - getPaddingRight();
        canvas.drawLine(left, y, left + width, y, track);
        canvas.drawCircle(x(selectedMin, left, width), y, 14f, thumb);
        canvas.drawCircle(x(selectedMax, left, width), y, 14f, thumb);
    }

    private float x(float value, float left, float width) {
        return maxValue <= minValue ? left : left + (value - minValue) / (maxValue - minValue) * width;
    }

    private float clamp(float value) {
        return Math.max(minValue, Math.min(maxValue, value));
    }

    private void notifyListener() {
        if (listener != null) listener.valueChanged(selectedMin, selectedMax);
    }
}
