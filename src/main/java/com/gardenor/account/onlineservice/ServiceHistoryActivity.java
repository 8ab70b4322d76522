/*
 * Reuses the online-service screen unchanged under a separate router path.
 */
package com.gardenor.account.onlineservice;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/account/ServiceHistory")
public class ServiceHistoryActivity extends OnlineServiceActivity {
}
