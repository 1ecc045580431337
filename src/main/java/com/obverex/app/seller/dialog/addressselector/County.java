/*
 * Plain data holder for one county, tied to its city through city_id.
 */
package com.obverex.app.seller.dialog.addressselector;

public class County {
    public String id;
    public String city_id;
    public String name;
}
