package com.example.ldb.donghuatest.bean;

/** A point of the animation demo's path. */
public class Point {
    public float x;
    public float y;

    public Point() {
    }

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
