/*
 * Holds a paged list of goods. The outer object carries a message, an integer code and a DataBean,
 * which holds a list of GoodsBean rows plus total and page_total counts. Each GoodsBean stores
 * every value as a String, including numeric-looking ones, and also has one boolean isSelected
 * flag that only its own accessors touch. CategoryBean is a separate holder of id, name and
 * name_alias. No accessor validates or converts anything, so whatever a caller sets comes back
 * unchanged.
 */
package com.obverex.app.seller.main_tab_home.bean;

import java.util.List;

public class ShopGoodsListBean {

    private String msg;
    /**
     * Stays 0 until setCode runs, so an unfilled bean cannot be told apart from one that was given
     * 0.
     */
    private int code;
    /**
     * Null until setData is called, so calling getData().getData() on an unfilled bean throws
     * NullPointerException.
     */
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The list reference is stored and returned exactly as given. Changes made through the
         * returned list are therefore seen by every holder of this bean. It is null until setData
         * runs.
         */
        private List<GoodsBean> data;

        /**
         * total and page_total are independent ints that default to 0. Nothing here ties them to
         * the size of data, so a list of 10 rows can sit beside total 57 and page_total 6 without
         * any check failing.
         */
        private int total;
        private int page_total;

        public List<GoodsBean> getData() {
            // Returns the same list object each time, not a copy, and returns null if setData was
            // never called.
            return data;
        }

        /**
         * Replaces the whole reference instead of appending to it, so rows from an earlier list
         * are no longer reachable through this bean afterwards.
         */
        public void setData(List<GoodsBean> data) {
            this.data = data;
        }

        /**
         * Returns whatever int was last set, or 0. It is not derived from the list.
         */
        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getPage_total() {
            return page_total;
        }

        public void setPage_total(int page_total) {
            this.page_total = page_total;
        }

        /**
         * One row of the list. Every field except isSelected is a String, so numeric and flag-like
         * values such as inventory, price and is_shelves arrive as text and stay null until set.
         */
        public static class GoodsBean {

            /**
             * The identifiers for the row, its shop, category and brand are all text, so comparing
             * them needs equals rather than ==.
             */
            private String id;
            private String shop_id;
            private String shop_user_id;
            private String shop_category_id;
            /**
             * The settlement figures are text, so parse them before doing arithmetic and allow for
             * null.
             */
            private String shop_settle_price;
            private String shop_settle_rate;
            private String brand_id;
            private String site_type;
            private String title;
            private String title_color;
            private String simple_desc;
            private String model;
            private String place_origin;
            /**
             * inventory and inventory_unit are separate strings, and nothing in this class
             * combines them.
             */
            private String inventory;
            private String inventory_unit;
            /**
             * images is a single String, not a list. Any splitting into several entries is left to
             * the caller.
             */
            private String images;
            /**
             * The original price, current price and the min and max forms of both are six
             * independent strings. This class keeps no ordering among them, so nothing here
             * guarantees min_price is at most max_price.
             */
            private String original_price;
            private String min_original_price;
            private String max_original_price;
            private String price;
            private String min_price;
            private String max_price;
            /**
             * give_integral and the buy_min_number and buy_max_number pair are text as well. A
             * caller checking a count against both bounds must parse them first, so "1" and "5"
             * become 1 and 5 before testing that 3 lies between them.
             */
            private String give_integral;
            private String buy_min_number;
            private String buy_max_number;
            /**
             * Flag-like fields such as is_deduction_inventory and is_shelves are Strings, not
             * booleans. A test has to compare their text rather than use them directly in a
             * condition.
             */
            private String is_deduction_inventory;
            private String is_shelves;
            /**
             * Held as one String, with no length check applied.
             */
            private String content_web;
            private String photo_count;
            /**
             * sales_count and access_count are counts stored as text. Incrementing one means
             * parsing it, adding, and writing the result back as a String.
             */
            private String sales_count;
            private String access_count;
            /**
             * video is a single String, and setting it leaves video_old untouched.
             */
            private String video;
            /**
             * is_exist_many_spec and spec_base are stored separately, and this class does not
             * check that they agree with each other.
             */
            private String is_exist_many_spec;
            private String spec_base;
            private String seo_title;
            private String seo_keywords;
            private String seo_desc;
            /**
             * The time fields (is_delete_time, add_time, upd_time) keep text in whatever form it
             * was set. No parsing or time-zone handling happens here.
             */
            private String is_delete_time;
            private String add_time;
            private String upd_time;
            /**
             * is_top and shop_top are separate fields, so setting one leaves the other as it was.
             */
            private String is_top;
            /**
             * move_price and pack_price are further independent price strings. They are not
             * included in price, min_price or max_price by anything here.
             */
            private String move_price;
            private String shop_top;
            private String is_groupbuy;
            private String is_lowprice;
            private String people_num;
            private String pack_price;
            /**
             * sort is a String, so ordering rows by it as text would place "10" before "9". Parse
             * it first to get numeric order.
             */
            private String sort;
            /**
             * goods_url is kept exactly as given, with no format check.
             */
            private String goods_url;
            /**
             * images_old and video_old are kept apart from images and video, so writing the newer
             * fields does not change them.
             */
            private String images_old;
            private String video_old;
            private String shop_im_user;
            private String goods_rate;
            /**
             * yuexiao, cart_num and juli are plain strings like the rest. Nothing in this class
             * derives them from other fields.
             */
            private String yuexiao;
            private String cart_num;
            private String juli;
            /**
             * The two show_field text values are stored alongside the price fields, not built from
             * them. Changing price therefore leaves show_field_price_text as it was.
             */
            private String show_field_original_price_text;
            private String show_field_price_text;

            /**
             * The only non-String field in the row. It starts false and changes only through
             * setSelected.
             */
            private boolean isSelected;

            /**
             * Under JavaBeans naming, these two accessors expose a boolean property called
             * selected, not isSelected.
             */
            public boolean isSelected() {
                return isSelected;
            }

            /**
             * Assigns the field directly and has no effect on other rows. Keeping a single
             * selection across the list is therefore up to the calling code.
             */
            public void setSelected(boolean selected) {
                isSelected = selected;
            }

            /**
             * Returns the stored id text, which is null until setId runs.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getShop_id() {
                return shop_id;
            }

            public void setShop_id(String shop_id) {
                this.shop_id = shop_id;
            }

            public String getShop_user_id() {
                return shop_user_id;
            }

            public void setShop_user_id(String shop_user_id) {
                this.shop_user_id = shop_user_id;
            }

            public String getShop_category_id() {
                return shop_category_id;
            }

            public void setShop_category_id(String shop_category_id) {
                this.shop_category_id = shop_category_id;
            }

            public String getShop_settle_price() {
                return shop_settle_price;
            }

            public void setShop_settle_price(String shop_settle_price) {
                this.shop_settle_price = shop_settle_price;
            }

            public String getShop_settle_rate() {
                return shop_settle_rate;
            }

            public void setShop_settle_rate(String shop_settle_rate) {
                this.shop_settle_rate = shop_settle_rate;
            }

            public String getBrand_id() {
                return brand_id;
            }

            public void setBrand_id(String brand_id) {
                this.brand_id = brand_id;
            }

            public String getSite_type() {
                return site_type;
            }

            public void setSite_type(String site_type) {
                this.site_type = site_type;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTitle_color() {
                return title_color;
            }

            public void setTitle_color(String title_color) {
                this.title_color = title_color;
            }

            public String getSimple_desc() {
                return simple_desc;
            }

            public void setSimple_desc(String simple_desc) {
                this.simple_desc = simple_desc;
            }

            public String getModel() {
                return model;
            }

            public void setModel(String model) {
                this.model = model;
            }

            public String getPlace_origin() {
                return place_origin;
            }

            public void setPlace_origin(String place_origin) {
                this.place_origin = place_origin;
            }

            public String getInventory() {
                return inventory;
            }

            public void setInventory(String inventory) {
                this.inventory = inventory;
            }

            public String getInventory_unit() {
                return inventory_unit;
            }

            public void setInventory_unit(String inventory_unit) {
                this.inventory_unit = inventory_unit;
            }

            public String getImages() {
                return images;
            }

            public void setImages(String images) {
                this.images = images;
            }

            public String getOriginal_price() {
                return original_price;
            }

            public void setOriginal_price(String original_price) {
                this.original_price = original_price;
            }

            public String getMin_original_price() {
                return min_original_price;
            }

            public void setMin_original_price(String min_original_price) {
                this.min_original_price = min_original_price;
            }

            public String getMax_original_price() {
                return max_original_price;
            }

            public void setMax_original_price(String max_original_price) {
                this.max_original_price = max_original_price;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getMin_price() {
                return min_price;
            }

            public void setMin_price(String min_price) {
                this.min_price = min_price;
            }

            public String getMax_price() {
                return max_price;
            }

            public void setMax_price(String max_price) {
                this.max_price = max_price;
            }

            public String getGive_integral() {
                return give_integral;
            }

            public void setGive_integral(String give_integral) {
                this.give_integral = give_integral;
            }

            public String getBuy_min_number() {
                return buy_min_number;
            }

            public void setBuy_min_number(String buy_min_number) {
                this.buy_min_number = buy_min_number;
            }

            public String getBuy_max_number() {
                return buy_max_number;
            }

            public void setBuy_max_number(String buy_max_number) {
                this.buy_max_number = buy_max_number;
            }

            public String getIs_deduction_inventory() {
                return is_deduction_inventory;
            }

            public void setIs_deduction_inventory(String is_deduction_inventory) {
                this.is_deduction_inventory = is_deduction_inventory;
            }

            public String getIs_shelves() {
                return is_shelves;
            }

            public void setIs_shelves(String is_shelves) {
                this.is_shelves = is_shelves;
            }

            public String getContent_web() {
                return content_web;
            }

            public void setContent_web(String content_web) {
                this.content_web = content_web;
            }

            public String getPhoto_count() {
                return photo_count;
            }

            public void setPhoto_count(String photo_count) {
                this.photo_count = photo_count;
            }

            public String getSales_count() {
                return sales_count;
            }

            public void setSales_count(String sales_count) {
                this.sales_count = sales_count;
            }

            public String getAccess_count() {
                return access_count;
            }

            public void setAccess_count(String access_count) {
                this.access_count = access_count;
            }

            public String getVideo() {
                return video;
            }

            public void setVideo(String video) {
                this.video = video;
            }

            public String getIs_exist_many_spec() {
                return is_exist_many_spec;
            }

            public void setIs_exist_many_spec(String is_exist_many_spec) {
                this.is_exist_many_spec = is_exist_many_spec;
            }

            public String getSpec_base() {
                return spec_base;
            }

            public void setSpec_base(String spec_base) {
                this.spec_base = spec_base;
            }

            public String getSeo_title() {
                return seo_title;
            }

            public void setSeo_title(String seo_title) {
                this.seo_title = seo_title;
            }

            public String getSeo_keywords() {
                return seo_keywords;
            }

            public void setSeo_keywords(String seo_keywords) {
                this.seo_keywords = seo_keywords;
            }

            public String getSeo_desc() {
                return seo_desc;
            }

            public void setSeo_desc(String seo_desc) {
                this.seo_desc = seo_desc;
            }

            public String getIs_delete_time() {
                return is_delete_time;
            }

            public void setIs_delete_time(String is_delete_time) {
                this.is_delete_time = is_delete_time;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public String getUpd_time() {
                return upd_time;
            }

            public void setUpd_time(String upd_time) {
                this.upd_time = upd_time;
            }

            public String getIs_top() {
                return is_top;
            }

            public void setIs_top(String is_top) {
                this.is_top = is_top;
            }

            public String getMove_price() {
                return move_price;
            }

            public void setMove_price(String move_price) {
                this.move_price = move_price;
            }

            public String getShop_top() {
                return shop_top;
            }

            public void setShop_top(String shop_top) {
                this.shop_top = shop_top;
            }

            public String getIs_groupbuy() {
                return is_groupbuy;
            }

            public void setIs_groupbuy(String is_groupbuy) {
                this.is_groupbuy = is_groupbuy;
            }

            public String getIs_lowprice() {
                return is_lowprice;
            }

            public void setIs_lowprice(String is_lowprice) {
                this.is_lowprice = is_lowprice;
            }

            public String getPeople_num() {
                return people_num;
            }

            public void setPeople_num(String people_num) {
                this.people_num = people_num;
            }

            public String getPack_price() {
                return pack_price;
            }

            public void setPack_price(String pack_price) {
                this.pack_price = pack_price;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public String getGoods_url() {
                return goods_url;
            }

            public void setGoods_url(String goods_url) {
                this.goods_url = goods_url;
            }

            public String getImages_old() {
                return images_old;
            }

            public void setImages_old(String images_old) {
                this.images_old = images_old;
            }

            public String getVideo_old() {
                return video_old;
            }

            public void setVideo_old(String video_old) {
                this.video_old = video_old;
            }

            public String getShop_im_user() {
                return shop_im_user;
            }

            public void setShop_im_user(String shop_im_user) {
                this.shop_im_user = shop_im_user;
            }

            public String getGoods_rate() {
                return goods_rate;
            }

            public void setGoods_rate(String goods_rate) {
                this.goods_rate = goods_rate;
            }

            public String getYuexiao() {
                return yuexiao;
            }

            public void setYuexiao(String yuexiao) {
                this.yuexiao = yuexiao;
            }

            public String getCart_num() {
                return cart_num;
            }

            public void setCart_num(String cart_num) {
                this.cart_num = cart_num;
            }

            public String getJuli() {
                return juli;
            }

            public void setJuli(String juli) {
                this.juli = juli;
            }

            public String getShow_field_original_price_text() {
                return show_field_original_price_text;
            }

            public void setShow_field_original_price_text(String show_field_original_price_text) {
                this.show_field_original_price_text = show_field_original_price_text;
            }

            public String getShow_field_price_text() {
                return show_field_price_text;
            }

            public void setShow_field_price_text(String show_field_price_text) {
                this.show_field_price_text = show_field_price_text;
            }
        }

        /**
         * A holder of three strings: id, name and name_alias. It is nested in DataBean, but no
         * DataBean field holds one, so an instance must be created and filled separately.
         */
        public static class CategoryBean {

            private String id;
            private String name;
            /**
             * name_alias is independent of name, so setting one does not fill the other.
             */
            private String name_alias;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getName_alias() {
                return name_alias;
            }

            public void setName_alias(String name_alias) {
                this.name_alias = name_alias;
            }
        }
    }
}
