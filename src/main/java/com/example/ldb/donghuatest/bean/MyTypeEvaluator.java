/*
 * Linearly interpolates both coordinates of a Point by the animation fraction and returns a new
 * Point on each call.
 */
package com.example.ldb.donghuatest.bean;

import android.animation.TypeEvaluator;

public class MyTypeEvaluator implements TypeEvaluator<Point> {

    @Override
    public Point evaluate(float fraction, Point startValue, Point endValue) {
        Point point = new Point();

        // Example: a start of (0,0), an end of (200,300) and a fraction of 0.5 give (100,150).
        // Fractions outside 0..1 carry the point past the ends.
        point.x = startValue.x + (endValue.x - startValue.x) * fraction;
        point.y = startValue.y + (endValue.y - startValue.y) * fraction;

        return point;
    }

}
