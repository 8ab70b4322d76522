package com.gardenor.login.bean;

import java.util.ArrayList;

/**
 * The country calling codes offered on the login pages.
 */
public class CountryCodeBean {

    public ArrayList<CountryCodeInfo> countryCodes;
}
