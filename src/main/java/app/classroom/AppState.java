package app.classroom;

import android.text.TextUtils;

import com.gardenor.basiclib.common.utils.ParseUtils;

import java.util.HashMap;

public class AppState {
    public static String stateO = "";
    public static final int STATE_FOUR = 4;
    public static final int STATE_SIX = 6;
    public static final int STATE_FIVE = 5;
    public static final int STATE_SEVEN = 7;
    public static final int STATE_THREE = 3;
    public static String textH = "";
    public static String textJ = "";
    public static String textJAlt = "";
    public static String textR2 = "";
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static boolean flagA;
    public static String codeB = "A";
    public static boolean flagC;
    public static String dataD = "";
    public static volatile String dataE = "";
    public static volatile String dataF = "";
    public static volatile String userIdText = "";
    public static volatile long timestamp;
    public static volatile int identityTag;
    public static volatile String dataI = "";
    public static int flagBits;
    public static String textNAlt = "";
    public static String textKAlt = "";
    public static String textLAlt = "";
    public static String textPAlt = "";
    public static String textT2Alt = "";
    public static String roleType = "teacher";
    public static boolean flagD;
    public static int limitY = 10;
    public static String textT2 = "";
    public static int countR;
    public static int countE;
    public static boolean flagZ2;
    public static int countI;
    public static String textX = "";
    public static boolean flagAAlt;
    public static volatile String tagG;
    public static String textM = "";
    public static volatile String tagH;
    public static int countM;
    public static String textIAlt = "";
    public static String textL = "";
    public static String textU = "";
    public static String textF = "";
    public static boolean flagU;
    public static boolean flagV2;
    public static boolean flagX2;
    public static String textOtherAlt = "";
    public static String yesValue = "y";
    public static boolean flagY;
    public static boolean flagB;
    public static volatile String roleName = "student";
    public static String textV = "";
    public static String codeXAlt;
    public static String tokenK;
    /**
     * 3600000 ms is one hour (60 × 60 × 1000).
     */
    public static long windowMillis = 3600000;
    public static String textD = "";
    public static boolean flagW2;
    public static String textP0 = "";
    public static boolean enabledA;
    public static int indexF = -1;
    public static int countQ;
    public static String appSuffix = "zx";
    public static int limitZ = 3;
    public static volatile String textB = "";
    public static String textNAlt2 = "";
    public static String textKAlt2 = "";
    public static volatile String textC = "";
    public static boolean flagY2;
    public static String textP = "";
    public static String textW = "";
    public static int defaultQ = -1;
    public static boolean enabledB;
    public static String uFlag;
    public static boolean flagCAlt;
    public static int defaultH = -1;

    public static boolean flagL;
    public static volatile boolean readyFlag;
    public static int countN;
    public static boolean defaultOn = true;
    public static volatile int countQ2;
    public static int codeX;
    public static String juniorAppName = "junior_app";
    public static String textR = "";
    public static String textOther = "";
    public static int levelQ;
    public static volatile boolean loadedA;

    public static int typeOne = 1;
    public static int typeTwo = 2;
    public static int typeThree = 3;
    public static int typeFour = 4;
    public static int typeFive = 5;
    public static int typeSix = 6;

    public static volatile boolean readyW;
    public static boolean flagZ = true;
    public static JumpInfo jumpInfoC, jumpInfoD;
    public static HashMap<String, Integer> sdkCodes = new HashMap<>();
    public static String textT = "";
    public static String mode = "";

    public static long getUserIdentityKey() {
        // Tag goes in the top 8 bits, user id in the low 56. The long cast is required, since an
        // int shift uses the count mod 32, turning 56 into 24. Example: tag 2, id 100 gives
        // 0x0200000000000064; an unparsable id falls back to 0.
        return  ((long) identityTag << 56) | ParseUtils.parseLongOr(userIdText, 0);
    }

    public static long getTimestampKey() {
        // Same layout with the timestamp, which must stay within 0 to 2^56-1; a negative value
        // sets every tag bit.
        return ((long) identityTag << 56) | timestamp;
    }

    // 此处为 int 位移，结果再扩展为 long
    public static long getShiftedKey() {
        // Example: tag 2, id 100 gives 268435556. Tag 16 gives int -2147483648, which sign-extends
        // and sets all high 32 bits of the long.
        return (identityTag << 27) | ParseUtils.parseLongOr(userIdText, 0);
    }

    public static class JumpInfo {
        public String jumpUrl;
        public boolean isOpen;
        public int jumpType;
        public String jumpTag;
        public JumpInfo(boolean isOpen, String jumpUrl, int jumpType) {
            this.jumpUrl = jumpUrl;
            this.jumpType = jumpType;
            this.isOpen = isOpen;
        }

        public JumpInfo() {

        }

        /**
         * Needs both the open flag and a non-null, non-empty URL; an object from the no-arg
         * constructor returns false.
         */
        public boolean isJumpEnabled() {
            return isOpen && !TextUtils.isEmpty(jumpUrl);
        }
    }

    public static boolean isUFlagYes() {
        // Null-safe: a null uFlag returns false.
        return TextUtils.equals(uFlag, "y");
    }

    public static boolean isBuyMode() {
        return TextUtils.equals(mode, "buy");
    }

    public static boolean isTypeEnabled(String sdkType) {
        if (sdkCodes == null) {
            return false;
        }
        Integer code = sdkCodes.get(sdkType);
        // A missing key or null map gives false; the null check must come before == 1, which
        // unboxes the Integer.
        return code != null && code == 1;
    }

    public static boolean hasFlagBitOne(){
        // Only bit 0 counts: 3 gives true, 2 gives false.
        return (flagBits & 1) != 0;
    }
}
