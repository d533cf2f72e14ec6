// A stand-in for the UMeng social SDK's platform list (com.umeng.socialize.bean), written from
// its callers.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, WEIXIN
}
