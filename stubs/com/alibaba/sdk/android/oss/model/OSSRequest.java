// Stand-in for the Aliyun OSS Android SDK 2.9.x (cloud client, not usable here): base type of the
// requests.
package com.alibaba.sdk.android.oss.model;

public class OSSRequest {
}
