/*
 * Temporary OSS credentials and target location that the upload code reads.
 */
package com.gardenor.basiclib.logsdk.aliyun.oss;

/**
 * 上传用的 OSS 临时凭证（/platform_gateway/user/image/get_temp_token）
 */
public class OssTokenInfo {
    public String accessKeyId;
    public String accessKeySecret;
    public String securityToken;
    /** 凭证到期时间 */
    public String expiration;
    /** OSS 服务地址，如 https://oss-cn-beijing.aliyuncs.com */
    public String endpoint;
    public String bucket;

    @Override
    public String toString() {
        // Prints only the endpoint, bucket and expiry, leaving the key id, secret and token out of
        // logs.
        return "OssTokenInfo{endpoint=" + endpoint + ", bucket=" + bucket + ", expiration=" + expiration + "}";
    }
}
