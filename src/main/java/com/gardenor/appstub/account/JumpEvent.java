/*
 * Wraps one mutable boolean, isJump, which the constructor sets.
 */
package com.gardenor.appstub.account;

public class JumpEvent {
    public boolean isJump;

    public JumpEvent(boolean isJump) {
        this.isJump = isJump;
    }
}
