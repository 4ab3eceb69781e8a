package com.lzx.base.utils.resources.bean;

import java.util.List;

/**
 * One page of resources (MyBatis-Plus page shape).
 */
public class ResourcePageBean {

    private int current;

    private int pages;

    private int size;

    private int total;

    private List<ResourceBean> records;

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ResourceBean> getRecords() {
        return records;
    }

    public void setRecords(List<ResourceBean> records) {
        this.records = records;
    }

}
