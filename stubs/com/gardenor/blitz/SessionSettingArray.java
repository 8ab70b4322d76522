// Stand-in for the live media SDK (com.gardenor.blitz, not served by any registry): the settings a session is entered with.
package com.gardenor.blitz;

import java.util.ArrayList;

public class SessionSettingArray extends ArrayList<Setting> {
}
