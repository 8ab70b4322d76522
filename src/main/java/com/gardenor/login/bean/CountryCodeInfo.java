package com.gardenor.login.bean;

import java.io.Serializable;

/**
 * A country calling code the user can log in with (/Conf/countryCodes, assets countryCode.txt).
 */
public class CountryCodeInfo implements Serializable {

    public int countryId;
    public String countryName;
    /**
     * Calling code without "+", e.g. "86".
     */
    public String countryCode;
    /**
     * Pattern a mobile number of this country matches, written like /^1\d{10}$/.
     */
    public String regularExp;
    /**
     * 1 for the code preselected on the login page.
     */
    public int defaulted;

    public int getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getRegularExp() {
        return regularExp;
    }

    public int getDefaulted() {
        return defaulted;
    }
}
