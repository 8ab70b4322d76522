// Stand-in for Huawei AppGallery Connect's com.huawei.agconnect.core.service.auth.TokenSnapshot (not served
// by the registry here): a token as it changed. The project only names the type.
package com.huawei.agconnect.core.service.auth;

public interface TokenSnapshot {
}
