/*
 * Plain data holder for one street; unlike the other levels, its ids are long numbers.
 */
package com.obverex.app.seller.dialog.addressselector;

public class Street {
    public long id;
    public long county_id;
    public String name;
}
