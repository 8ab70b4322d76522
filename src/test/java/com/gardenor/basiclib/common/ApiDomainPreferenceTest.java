package com.gardenor.basiclib.common;

import static org.junit.Assert.assertEquals;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.kid.LocalBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Preferences and app state: the API domains the server hands out at login are kept and used; log-out forgets them. */
@RunWith(RobolectricTestRunner.class)
public class ApiDomainPreferenceTest {

    @Test
    public void savedDomainsReplaceTheConfiguredAddressUntilReset() {
        String backend = LocalBackend.get().url();
        ApiConfig.init(null);
        SpUtils.putString("dynamic_domain", "kidapi_url", backend + "/kid");
        SpUtils.putString("dynamic_domain", "igateway_url", "");

        ApiConfig.refresh();
        assertEquals(backend + "/kid", ApiConfig.baseUrl);
        // no gateway was handed out: the user centre stays on the configured address
        assertEquals(backend, ApiConfig.host);

        ApiConfig.reset();
        assertEquals(backend, ApiConfig.baseUrl);
        assertEquals("", SpUtils.getString("dynamic_domain", "kidapi_url"));
    }
}
