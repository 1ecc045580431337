/*
 * Callback for each level of an address pick, plus one call that carries the full province, city,
 * county and street choice.
 */
package com.obverex.app.seller.dialog.addressselector;

public interface OnAddressSelectedListener {
    void onProvinceSelected(Province province);
    void onCitySelected(City city);
    void onCountySelected(County county);
    void onAddressSelected(Province province, City city, County county, Street street);
}
