/*
 * Draws a line chart of daily sums with five labelled y-axis values and dashed grid lines, a date
 * under each point, a gradient-filled area under the line and a solid baseline. setTknpRecordSums
 * stores the given list in reverse order in the shared records list and invalidates the view.
 * onDraw reads records, rebuilds the two reused paths and draws nothing when the list is empty.
 * All sizes are dp values converted with the system display density.
 */
package com.torriria.vibe.strike;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import kotlin.collections.CollectionsKt;

import app.util.ByteJoiner;

import kotlin.jvm.internal.Intrinsics;

import app.choice.DaySum;


import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.math.MathKt;

public final class TknpView extends View {
    public final Paint linePaint;
    public final Paint fillPaint;
    public final Paint gridPaint;
    public final Paint labelPaint;
    public final Path linePath;
    public final Path fillPath;

    /**
     * Number of intervals on the y axis, so the axis holds gridDivisions + 1 values, from 0 to the
     * top value.
     */
    public final int gridDivisions;
    public final ArrayList records;
    public final SimpleDateFormat dateFormat;


    public TknpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.linePaint = new Paint();
        this.fillPaint = new Paint();
        this.gridPaint = new Paint();
        this.labelPaint = new Paint();
        this.linePath = new Path();
        this.fillPath = new Path();
        this.records = new ArrayList();
        Intrinsics.checkNotNullParameter(context, ByteJoiner.join(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(attrs, ByteJoiner.join(new byte[]{}, new byte[]{}));
        this.gridDivisions = 4;
        this.dateFormat = new SimpleDateFormat(ByteJoiner.join(new byte[]{}, new byte[]{}), Locale.getDefault());
        // Converts dp to px as density times dp plus 0.5, rounded. At density 2.0, 2 dp gives 4.5,
        // which rounds to 5 px.
        this.linePaint.setStrokeWidth(MathKt.roundToInt((Resources.getSystem().getDisplayMetrics().density * 2.0f) + 0.5f));
        this.linePaint.setAntiAlias(true);
        this.linePaint.setStrokeJoin(Paint.Join.ROUND);
        this.linePaint.setStrokeCap(Paint.Cap.ROUND);
        this.linePaint.setColor(Color.parseColor(ByteJoiner.join(new byte[]{}, new byte[]{})));
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.fillPaint.setAntiAlias(true);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.gridPaint.setStyle(Paint.Style.STROKE);
        this.gridPaint.setStrokeWidth(MathKt.roundToInt((Resources.getSystem().getDisplayMetrics().density * 1.0f) + 0.5f));
        this.gridPaint.setColor(Color.parseColor(ByteJoiner.join(new byte[]{}, new byte[]{})));
        this.gridPaint.setPathEffect(new DashPathEffect(new float[]{8.0f, 4.0f}, 0.0f));
        this.labelPaint.setAntiAlias(true);
        this.labelPaint.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, ByteJoiner.join(new byte[]{}, new byte[]{}));
        super.onDraw(canvas);
        ArrayList records = this.records;
        if (records.isEmpty()) {
            return;
        }
        // Finds the record with the largest sum. On ties the first one wins, because only a
        // strictly larger sum replaces it.
        Iterator it = records.iterator();
        Object maxRecord = null;
        if (it.hasNext()) {
            maxRecord = it.next();
            if (it.hasNext()) {
                int sum = ((DaySum) maxRecord).sum;
                do {
                    Object next = it.next();
                    int sum2 = ((DaySum) next).sum;
                    if (sum < sum2) {
                        maxRecord = next;
                        sum = sum2;
                    }
                } while (it.hasNext());
            }
        }
        DaySum maxDayTknp = (DaySum) maxRecord;
        int maxIntake = maxDayTknp != null ? maxDayTknp.sum : 0;

        ArrayList gridValues = new ArrayList();
        int gridDivisions = this.gridDivisions;
        // Below 800 (200 per division) the axis is fixed at 0, 200, 400, 600, 800. For example,
        // maxIntake 700 gives 175 per division and takes this branch.
        if ((maxIntake / gridDivisions) < 200) {
            for (int step = 0; step <= gridDivisions; step++) {
                gridValues.add(Integer.valueOf(step * 200));
            }
        } else {
            // The step is the per-division share in whole hundreds plus one hundred, so the top
            // value always exceeds maxIntake. For 2500: 2500/100 = 25, 25/4 = 6, (6+1)*100 = 700,
            // giving an axis of 0 to 2800.
            int magnitude = (((maxIntake / 100) / gridDivisions) + 1) * 100;
            for (int step = 0; step <= gridDivisions; step++) {
                gridValues.add(Integer.valueOf(step * magnitude));
            }
        }
        // The top grid value is at least 400 in either branch, so valueScale never divides by
        // zero.
        int maxGridValue = ((Number) gridValues.get(gridDivisions)).intValue();
        float width = getWidth();
        float height = getHeight();
        // Despite its name, this holds the plot width: the view width minus 97 dp.
        float paddingRight = width - MathKt.roundToInt((Resources.getSystem().getDisplayMetrics().density * 97.0f) + 0.5f);
        float paddingBottom = height - MathKt.roundToInt((Resources.getSystem().getDisplayMetrics().density * 64.0f) + 0.5f);
        // Each record gets an equal slot. With a plot width of 400 and 4 records, each slot is 100
        // px wide.
        float barSpacing = paddingRight / records.size();
        // Pixels per unit, so a value equal to maxGridValue spans the whole plot height.
        float valueScale = paddingBottom / (maxGridValue + 0);
        int paddingTop = MathKt.roundToInt((Resources.getSystem().getDisplayMetrics().density * 20.0f) + 0.5f);
        int paddingLeft = MathKt.roundToInt((Resources.getSystem().getDisplayMetrics().density * 70.0f) + 0.5f);
        Paint paint = this.labelPaint;

        paint.setTextSize(MathKt.roundToInt((Resources.getSystem().getDisplayMetrics().density * 14.0f) + 0.5f));
        paint.setColor(Color.parseColor(ByteJoiner.join(new byte[]{}, new byte[]{})));
        paint.setTextAlign(Paint.Align.RIGHT);
        int gridIndex = 0;
        for (Object gridValue : gridValues) {
            int nextGridIndex = gridIndex + 1;
            if (gridIndex < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            int value = ((Number) gridValue).intValue();
            // Screen y grows downward, so larger values sit higher: y = top margin + plot height -
            // value * scale. A value of 0 lands on the baseline.
            float y = (float) (paddingTop + (paddingBottom - ((value + 0) * valueScale)));
            // The zero line gets no dash. The solid baseline drawn after the fill covers that
            // position.
            if (value != 0) {
                float xStart = paddingLeft;
                float xEnd = width - MathKt.roundToInt((Resources.getSystem().getDisplayMetrics().density * 27.0f) + 0.5f);
                canvas.drawLine(xStart, y, xEnd, y, this.gridPaint);
            }
            // Labels are right-aligned so they end 4 dp left of the plot's left edge, at the
            // height of their grid line.
            canvas.drawText(value + ByteJoiner.join(new byte[]{}, new byte[]{}), (float) paddingLeft - (MathKt.roundToInt((Resources.getSystem().getDisplayMetrics().density * 4.0f) + 0.5f)), y, paint);
            gridIndex = nextGridIndex;
        }
        // Both paths are fields reused across draws, so they must be reset before new points are
        // added.
        Path path = this.linePath;
        path.reset();
        Path fillPath = this.fillPath;
        fillPath.reset();
        paint.setTextSize(MathKt.roundToInt((Resources.getSystem().getDisplayMetrics().density * 8.0f) + 0.5f));
        paint.setColor(Color.parseColor(ByteJoiner.join(new byte[]{}, new byte[]{})));
        paint.setTextAlign(Paint.Align.CENTER);
        int recordIndex = 0;
        for (Object item : records) {
            int nextRecordIndex = recordIndex + 1;
            if (recordIndex < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            DaySum intakeRecord = (DaySum) item;
            // Points sit at slot centres. With 100 px slots, the first is 50 px right of the left
            // margin and the second 150 px.
            float xCenter = (recordIndex * barSpacing) + (barSpacing / 2) + paddingLeft;
            float yBottom = paddingBottom - ((intakeRecord.sum + 0) * valueScale);
            // Adding paddingTop gives the same y formula as the grid lines, so a sum equal to a
            // grid value lands on that line.
            float yTop = yBottom + paddingTop;
            canvas.drawText(this.dateFormat.format(Long.valueOf(intakeRecord.timestamp)), xCenter, height - MathKt.roundToInt((Resources.getSystem().getDisplayMetrics().density * 20.0f) + 0.5f), paint);
            if (recordIndex == 0) {
                // The fill starts on the baseline under the first point, while the line path
                // starts at the point itself.
                fillPath.moveTo(xCenter, paddingBottom + paddingTop);
                path.moveTo(xCenter, yTop);
            } else {
                path.lineTo(xCenter, yTop);
            }
            fillPath.lineTo(xCenter, yTop);
            // After the last point the fill drops back to the baseline, and close() joins it to
            // the start along the baseline. With a single record the area collapses to a vertical
            // segment.
            if (recordIndex == records.size() - 1) {
                fillPath.lineTo(xCenter, paddingBottom + paddingTop);
            }
            recordIndex = nextRecordIndex;
        }

        Paint paint2 = this.fillPaint;
        // The gradient runs vertically from the top grid line down to the baseline. CLAMP keeps
        // the end colours beyond that range.
        float gradientTop = paddingTop + (paddingBottom - maxGridValue * valueScale);
        float gradientBottom = paddingTop + paddingBottom;
        paint2.setShader(
                new LinearGradient(0.0f, gradientTop, 0.0f, gradientBottom,
                        Color.parseColor(ByteJoiner.join(new byte[]{}, new byte[]{})),
                        Color.parseColor(ByteJoiner.join(new byte[]{}, new byte[]{})),
                        Shader.TileMode.CLAMP));

        fillPath.close();
        canvas.drawPath(fillPath, paint2);
        float xEnd2 = width - MathKt.roundToInt((Resources.getSystem().getDisplayMetrics().density * 27.0f) + 0.5f);
        Paint paint3 = this.linePaint;
        // Draws the solid baseline with the line paint, then the data line, so both sit above the
        // fill.
        canvas.drawLine(paddingLeft, gradientBottom, xEnd2, gradientBottom, paint3);
        canvas.drawPath(path, paint3);
    }

    /**
     * Reverses the input before storing it, so the last input element is drawn leftmost: [a, b, c]
     * becomes [c, b, a].
     */
    public final void setTknpRecordSums(List<DaySum> records) {
        Intrinsics.checkNotNullParameter(records, ByteJoiner.join(new byte[]{}, new byte[]{}));
        ArrayList localRecords = this.records;
        localRecords.clear();
        Iterable iterable = records;
        // Lists of at most one element take the read-only branch. Collections.reverse performs no
        // swaps on them, so they need not be mutable.
        List asReversed = (iterable instanceof Collection) && ((Collection) iterable).size() <= 1 ? CollectionsKt.toList(iterable) : CollectionsKt.toMutableList(iterable);
        Collections.reverse(asReversed);
        localRecords.addAll(asReversed);
        invalidate();
    }
}
