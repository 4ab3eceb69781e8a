/*
 * Holds a title and two Float bias values, one horizontal and one vertical. The two-argument
 * constructor leaves the title null until setTitle is called.
 */
package com.lzx.multimodal.ui.growth.bean;

public class LogoLabelBean {
    private String title;

    /**
     * Boxed Floats can be null, and unboxing a null value into a float throws.
     */
    private Float biasHorizontal;
    private Float biasVertical;

    public LogoLabelBean(String title, Float biasHorizontal, Float biasVertical) {
        this.title = title;
        this.biasHorizontal = biasHorizontal;
        this.biasVertical = biasVertical;
    }

    /**
     * Leaves title null, so callers of getTitle must handle null until a title is set.
     */
    public LogoLabelBean(Float biasHorizontal, Float biasVertical) {
        this.biasHorizontal = biasHorizontal;
        this.biasVertical = biasVertical;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Float getBiasHorizontal() {
        return biasHorizontal;
    }

    public void setBiasHorizontal(Float biasHorizontal) {
        this.biasHorizontal = biasHorizontal;
    }

    public Float getBiasVertical() {
        return biasVertical;
    }

    public void setBiasVertical(Float biasVertical) {
        this.biasVertical = biasVertical;
    }
}
