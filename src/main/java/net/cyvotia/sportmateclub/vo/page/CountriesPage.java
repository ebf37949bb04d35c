/*
 * Wraps an array of countries for a page. The field starts null, so readers must handle null until
 * setCountryObjects runs.
 */
package net.cyvotia.sportmateclub.vo.page;

import net.cyvotia.sportmateclub.vo.CountryObject;

public class CountriesPage {
    public CountryObject[] countryObjects;

    public CountryObject[] getCountryObjects() {
        return countryObjects;
    }

    public void setCountryObjects(CountryObject[] countryObjects) {
        this.countryObjects = countryObjects;
    }
}
