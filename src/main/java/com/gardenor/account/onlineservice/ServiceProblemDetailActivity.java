/*
 * Declares an activity that adds nothing of its own; everything comes from OnlineServiceActivity.
 */
package com.gardenor.account.onlineservice;

public class ServiceProblemDetailActivity extends OnlineServiceActivity {
}
