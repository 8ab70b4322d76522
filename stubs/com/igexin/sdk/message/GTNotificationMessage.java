// Stand-in for the Getui push SDK's com.igexin.sdk.message.GTNotificationMessage (not served by the registry
// here): a notification shown or tapped.
package com.igexin.sdk.message;

public class GTNotificationMessage extends GTPushMessage {
}
