package com.obverex.app.seller.dialog.bean;

import com.obverex.app.seller.base.Basebean;

import java.util.List;

/**
 * One level of regions (region/index): the provinces, or the children of the region sent as pid.
 */
public class RegionIndexBean extends Basebean {
    /**
     * Each entry is one region of the requested level; an entry's id is what the next request
     * sends as pid to load its children.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
