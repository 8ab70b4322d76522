/*
 * Wraps one mutable int, newClassUser, which the constructor sets.
 */
package com.gardenor.appstub.home.bean;

public class NewClassUserEvent {
    public int newClassUser;

    public NewClassUserEvent(int newClassUser) {
        this.newClassUser = newClassUser;
    }
}
