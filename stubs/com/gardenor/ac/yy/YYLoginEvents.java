// Stand-in for the YY live SDK's login events (the older rooms' YY media, not served by any registry): the
// result a YY login reports.
package com.gardenor.ac.yy;

public class YYLoginEvents {

    public static class LoginResult {
        public long uid;
        public int reason;
        public int udbRes;
        public String udbDes = "";
    }
}
