// A stand-in for Tencent Cloud's HTTPDNS resolver (com.tencent.msdk.dns), written from its
// caller (data/LoadDataUtil): it answers from the system resolver.
package com.tencent.msdk.dns;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class MSDKDnsResolver {
    private static final MSDKDnsResolver INSTANCE = new MSDKDnsResolver();

    public static MSDKDnsResolver getInstance() {
        return INSTANCE;
    }

    /** "ipv4;ipv6", with "0" for a part not found. */
    public String getAddrByName(String host) {
        String v4 = "0", v6 = "0";
        try {
            for (InetAddress address : InetAddress.getAllByName(host)) {
                if (address instanceof Inet4Address && "0".equals(v4)) v4 = address.getHostAddress();
                if (address instanceof Inet6Address && "0".equals(v6)) v6 = address.getHostAddress();
            }
        } catch (UnknownHostException e) {
            // neither part found
        }
        return v4 + ";" + v6;
    }
}
