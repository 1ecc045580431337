/*
 * Plain data holder for one province: a string id and a display name.
 */
package com.obverex.app.seller.dialog.addressselector;

public class Province {
    public String id;
    public String name;
}
