/*
 * Plain data holder for one city, tied to its province through province_id.
 */
package com.obverex.app.seller.dialog.addressselector;

public class City {
    public String id;
    public String province_id;
    public String name;
}
