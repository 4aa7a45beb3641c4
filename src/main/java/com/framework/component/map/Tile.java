/*
 * Mutable holder for one grid cell: its column and row plus four corner coordinates as double
 * arrays. The setters store the arrays by reference and the getters return them as they are.
 * Nothing in this class checks their length or values, so the axis order inside each array is
 * fixed by whoever fills it.
 */
package com.framework.component.map;

public class Tile {
    int column;
    int row;
    double[] leftTop;
    double[] rightTop;
    double[] leftBottom;
    double[] rightBottom;

    public double[] getLeftTop() {
        return leftTop;
    }

    public void setLeftTop(double[] leftTop) {
        this.leftTop = leftTop;
    }

    public double[] getRightTop() {
        return rightTop;
    }

    public void setRightTop(double[] rightTop) {
        this.rightTop = rightTop;
    }

    public double[] getLeftBottom() {
        return leftBottom;
    }

    public void setLeftBottom(double[] leftBottom) {
        this.leftBottom = leftBottom;
    }

    public double[] getRightBottom() {
        return rightBottom;
    }

    public void setRightBottom(double[] rightBottom) {
        this.rightBottom = rightBottom;
    }

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public int getColumn() {
        return column;
    }

    public void setColumn(int column) {
        this.column = column;
    }
}
