/*
 * Draws one indicator step on a Canvas by delegating to one of ten drawer objects, all built from
 * the same params and sharing one anti-aliased fill Paint. setProgress stores a position and an
 * x/y coordinate in fields, and every draw method reads them. It must therefore be called before
 * drawing each item, or the previous values (initially zero) are reused. The value-based methods
 * pass the caller's IndicatorValue through unchanged.
 */
package app.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import app.indicator.value.IndicatorValue;

import com.rd.draw.data.a_2;
import com.rd.draw.drawer.type.b_2;
import com.rd.draw.drawer.type.c_2;
import com.rd.draw.drawer.type.d_2;
import com.rd.draw.drawer.type.e_2;
import com.rd.draw.drawer.type.f_2;
import com.rd.draw.drawer.type.g_2;
import com.rd.draw.drawer.type.h_2;
import com.rd.draw.drawer.type.i_2;
import com.rd.draw.drawer.type.j_2;
import com.rd.draw.drawer.type.k_2;

public class IndicatorDrawer {

    private b_2 basicDrawer;
    private c_2 fillDrawer;
    private g_2 scaleDrawer;
    private k_2 swapDrawer;
    private h_2 wormDrawer;
    private e_2 slideDrawer;
    private j_2 thinWormDrawer;
    private d_2 dropDrawer;
    private i_2 colorDrawer;
    private f_2 trailDrawer;

    public IndicatorDrawer(@NonNull a_2 params) {
        // A single Paint is handed to every drawer, so any style or color one of them sets is
        // still in place when the next one draws.
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        basicDrawer = new b_2(paint, params);
        fillDrawer = new c_2(paint, params);
        scaleDrawer = new g_2(paint, params);
        swapDrawer = new k_2(paint, params);
        wormDrawer = new h_2(paint, params);
        slideDrawer = new e_2(paint, params);
        thinWormDrawer = new j_2(paint, params);
        dropDrawer = new d_2(paint, params);
        colorDrawer = new i_2(paint, params);
        trailDrawer = new f_2(paint, params);
    }

    /**
     * Set only by setProgress; read by draw and by the value-based methods that pass a position.
     */
    private int position;
    private int coordinateX;
    private int coordinateY;

    public void draw(@NonNull Canvas canvas, boolean isInteractive){
        if(fillDrawer != null){
            this.basicDrawer.a(canvas, position, isInteractive, coordinateX, coordinateY);
        }
    }

    public void drawFill(@NonNull Canvas canvas, @NonNull IndicatorValue value){
        if (fillDrawer != null)
            this.fillDrawer.a(canvas, value, position, coordinateX, coordinateY);
    }

    /**
     * Delegates to dropDrawer with the value and coordinates only; position is not passed.
     */
    public void drawScale(@NonNull Canvas canvas, @NonNull IndicatorValue value){
        if (dropDrawer != null)
            this.dropDrawer.a(canvas, value, coordinateX, coordinateY);
    }

    public void drawWorm(@NonNull Canvas canvas, @NonNull IndicatorValue value){
        if (slideDrawer != null)
            this.slideDrawer.a(canvas, value, position, coordinateX, coordinateY);
    }

    public void drawScaleDown(@NonNull Canvas canvas, @NonNull IndicatorValue value){
        if (scaleDrawer != null)
            this.scaleDrawer.a(canvas, value, position, coordinateX, coordinateY);
    }

    public void drawSwap(@NonNull Canvas canvas, @NonNull IndicatorValue value){
        if (trailDrawer != null)
            this.trailDrawer.a(canvas, value, position, coordinateX, coordinateY);
    }

    /**
     * Routes to wormDrawer with no position argument.
     */
    public void drawThinWorm(@NonNull Canvas canvas, @NonNull IndicatorValue value){
        if (wormDrawer != null)
            this.wormDrawer.a(canvas, value, coordinateX, coordinateY);
    }

    public void drawDrop(@NonNull Canvas canvas, @NonNull IndicatorValue value){
        if (colorDrawer != null)
            this.colorDrawer.a(canvas, value, position, coordinateX, coordinateY);
    }

    /**
     * Routes to thinWormDrawer with no position argument.
     */
    public void drawSlide(@NonNull Canvas canvas, @NonNull IndicatorValue value){
        if (thinWormDrawer != null)
            this.thinWormDrawer.a(canvas, value, coordinateX, coordinateY);
    }

    /**
     * Routes to swapDrawer with no position argument.
     */
    public void drawColor(@NonNull Canvas canvas, @NonNull IndicatorValue value){
        if (swapDrawer != null)
            this.swapDrawer.a(canvas, value, coordinateX, coordinateY);
    }

    /**
     * Example: setProgress(2, 40, 12) makes the next drawFill call pass position 2 at x 40, y 12.
     */
    public void setProgress(int progress, int coordinateX, int coordinateY) {
        this.position = progress;
        this.coordinateX = coordinateX;
        this.coordinateY = coordinateY;
    }
}
