// Stand-in for the Getui push SDK's com.igexin.sdk.message.GTCmdMessage (not served by the registry here):
// the answer to a command.
package com.igexin.sdk.message;

public class GTCmdMessage extends GTPushMessage {
}
